// Stand-in for the gym backend: Membership, CustomerMembership and CustomerMembershipPayment controllers
// (membership types with payment plans, buying one, the member's memberships, benefits, payments, cancel).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static stubs.backend.GymServer.ok;
import static stubs.backend.GymServer.page;
import static stubs.backend.GymServer.refuse;
import static stubs.backend.Store.bool;
import static stubs.backend.Store.date;
import static stubs.backend.Store.money;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

final class MembershipHandlers {

    static final int ACTIVE = 1, CANCELLED = 3;
    /** Payment status types: 1 paid, 2 due, 3 cancelled. */
    static final int PAID = 1, DUE = 2;

    private MembershipHandlers() { }

    /** A membership type as the membership lists (the Memberships tab, home's featured row) read it: the price of its first plan. */
    static JsonObject listed(GymServer.Call c, JsonObject m) {
        JsonObject o = Store.without(m, "PaymentPlanList", "IncludedClassCategoryIDs", "Benefits");
        JsonObject first = plan(m, 0);
        o.addProperty("DurationTypeID", bool(first, "IsRecurring") ? num(first, "DurationTypeID", 0) : 0);
        o.addProperty("SinglePriceInclusiveOfTax", money(first, "Price").add(money(first, "JoiningFee")));
        if (bool(first, "IsRecurring")) o.addProperty("RecurringPriceInclusiveOfTax", money(first, "Price"));
        o.addProperty("IsSoldOut", false);
        o.addProperty("IsCustomerSoldOut", false);
        o.addProperty("ShouldHidePriceOnline", false);
        o.addProperty("IsEnquired", !c.store.where("Enquiries", e -> num(e, "MembershipID", 0) == num(m, "MembershipID", 0)
                && c.customer != null && num(e, "CustomerID", 0) == num(c.customer, "CustomerID", 0)).isEmpty());
        return o;
    }

    static void register(GymServer s) {
        s.on("GET", "Membership/Fundamental", c -> ok(c.store.list("MembershipTypes")));
        s.on("GET", "Membership/SearchFundamental", c -> {
            boolean packages = "true".equalsIgnoreCase(c.q("ShowAsPackage"));
            JsonObject r = new JsonObject();
            r.add("MembershipCategoryList", c.store.list("MembershipCategories"));
            JsonArray list = new JsonArray();
            for (JsonObject m : c.store.where("MembershipTypes", m -> bool(m, "ShowAsPackage") == packages)) list.add(listed(c, m));
            r.add("MembershipList", list);
            return ok(r);
        });
        s.on("GET", "Membership/MembershipFundamental", c -> {
            // Each membership type with its payment plans (MembershipTypeDetailModel / MembershipPaymentPlanModel).
            JsonArray out = new JsonArray();
            for (JsonElement e : c.store.list("MembershipTypes")) {
                JsonObject m = e.getAsJsonObject(), o = new JsonObject();
                o.add("MembershipID", m.get("MembershipID"));
                JsonArray plans = new JsonArray();
                for (JsonElement p : m.getAsJsonArray("PaymentPlanList")) {
                    JsonObject plan = p.getAsJsonObject().deepCopy();
                    plan.addProperty("MembershipPaymentTypeID", bool(plan, "IsRecurring") ? 2 : 1);
                    plan.addProperty("PaymentDayID", 1);
                    plans.add(plan);
                }
                o.add("MembershipPaymentPlan", plans);
                out.add(o);
            }
            return ok(out);
        });
        s.on("GET", "Membership/PaymentPlanSummary", c -> {
            JsonObject type = c.store.require("MembershipTypes", "MembershipID", c.qInt("membershipID", 0));
            JsonObject plan = plan(type, c.qInt("DurationTypeID", 0));
            if (plan == null) return refuse(-404, "No payment plan with that duration.");
            String code = c.q("promoCode");
            JsonObject promo = code == null || code.isEmpty() ? null : ShopHandlers.promo(c.store, code);
            if (code != null && !code.isEmpty() && promo == null) return refuse(-1, "This promo code is not valid.");
            LocalDate start = date(c.q("startDate"));
            return ok(summary(type, plan, start == null ? LocalDate.now() : start, promo));
        });
        s.on("POST", "Membership/ApplyPromo", c -> {
            JsonObject b = c.body();
            JsonObject promo = ShopHandlers.promo(c.store, str(b, "PromoCode"));
            if (promo == null) return refuse(-1, "This promo code is not valid.");
            JsonObject type = c.store.require("MembershipTypes", "MembershipID", num(b, "MembershipID", 0));
            JsonObject plan = plan(type, num(b, "DurationTypeID", 0));
            BigDecimal first = money(plan, "Price").add(money(plan, "JoiningFee"));
            JsonObject r = promo.deepCopy();
            r.addProperty("DiscountAmount", ShopHandlers.promoDiscount(promo, first));
            return ok(r);
        });
        s.on("GET", "Membership/BuyMembershipCustomerDetail", c -> {
            JsonObject r = new JsonObject();
            r.add("CustomerDetail", Store.without(c.member(), "Password", "NotificationTokens", "Preferences"));
            int me = c.memberId(), gw = c.qInt("paymentGatewayID", 0);
            r.add("CustomerPaymentGatewayList", Store.array(c.store.where("CustomerPaymentGateways",
                    g -> num(g, "CustomerID", 0) == me && (gw == 0 || num(g, "PaymentGatewayID", 0) == gw))));
            return ok(r);
        });
        s.on("POST", "Membership/SaveMemberMembership", MembershipHandlers::buy);
        s.on("POST", "Membership/Enquiry", c -> {
            JsonObject e = c.body().deepCopy();
            if (str(e, "Email") == null && c.customer == null) return refuse(-1, "An email is needed to answer the enquiry.");
            e.addProperty("EnquiryID", c.store.nextId());
            if (c.customer != null) e.addProperty("CustomerID", num(c.customer, "CustomerID", 0));
            e.addProperty("EnquiryDate", LocalDate.now().toString());
            c.store.list("Enquiries").add(e);
            return ok("Thank you, the studio will contact you.");
        });
        s.on("GET", "Membership/GetMemberBenefitsMembership", c -> ok(Store.array(AccountHandlers.listView(c, AccountHandlers.memberMemberships(c, true)))));

        s.on("GET", "CustomerMembership/ViewAll", c -> page(c, AccountHandlers.memberMemberships(c, false)));
        s.on("GET", "CustomerMembership/GetCustomerBenefits", c -> {
            JsonObject cm = mine(c, Integer.parseInt(c.params.get(0)));
            JsonObject type = c.store.require("MembershipTypes", "MembershipID", num(cm, "MembershipID", 0));
            JsonArray benefits = new JsonArray();
            int used = c.store.where("Bookings", x -> num(x, "CustomerMembershipID", 0) == num(cm, "CustomerMembershipID", 0)
                    && num(x, "BookingStatusTypeID", 0) == BookingHandlers.BOOKED).size();
            for (JsonElement e : type.getAsJsonArray("Benefits")) {
                JsonObject bf = e.getAsJsonObject().deepCopy();
                int total = num(bf, "TotalSessions", 0);
                bf.addProperty("SessionConsumed", used);
                bf.addProperty("SessionRemaining", bool(bf, "NoLimits") ? 0 : Math.max(0, total - used));
                bf.addProperty("SessionStatus", bool(bf, "NoLimits") || total > used ? "Available" : "Used up");
                bf.addProperty("BenefitResetDate", bool(bf, "NoLimits") ? null : LocalDate.now().withDayOfMonth(1).plusMonths(1).toString());
                JsonObject branch = new JsonObject();
                branch.addProperty("BranchName", str(cm, "BranchName"));
                branch.add("MemberBenefitsItemDetail", new JsonArray());
                JsonArray branches = new JsonArray();
                branches.add(branch);
                bf.add("MemberBenefitsBranch", branches);
                benefits.add(bf);
            }
            JsonObject r = new JsonObject();
            r.add("MemberBenefits", benefits);
            return ok(r);
        });
        s.on("GET", "CustomerMembership/Cancel", c -> {
            JsonObject cm = mine(c, c.qInt("CustomerMembershipID", 0));
            if (num(cm, "MembershipStatusTypeID", 0) == CANCELLED) return refuse(-1, "This membership is already cancelled.");
            cm.addProperty("MembershipStatusTypeID", CANCELLED);
            cm.addProperty("MembershipStatusName", "Cancelled");
            cm.addProperty("CancellationReasonTypeID", c.qInt("MembershipCancellationReasonTypeID", 0));
            cm.addProperty("EndDate", LocalDate.now().toString());
            for (JsonObject p : c.store.where("MembershipPayments", p -> num(p, "CustomerMembershipID", 0) == num(cm, "CustomerMembershipID", 0)
                    && num(p, "PaymentStatusTypeID", 0) == DUE)) {
                p.addProperty("PaymentStatusTypeID", CANCELLED);
                p.addProperty("PaymentStatusTypeName", "Cancelled");
            }
            return ok("Membership cancelled.");
        });
        s.on("GET", "CustomerMembership/GetMembeQrCode", c -> {
            JsonObject cm = mine(c, c.qInt("CustomerMembershipID", 0));
            return ok(new JsonPrimitive("MEMBER:" + c.memberId() + ":" + num(cm, "CustomerMembershipID", 0)));
        });
        s.on("GET", "CustomerMembershipPayment/ViewAll", c -> {
            int me = c.memberId(), only = c.qInt("customerMembershipID", 0);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject p : c.store.where("MembershipPayments",
                    p -> num(p, "CustomerID", 0) == me && (only == 0 || num(p, "CustomerMembershipID", 0) == only))) {
                JsonObject row = p.deepCopy();
                row.add("InvoiceList", invoices(c, p));
                out.add(row);
            }
            return page(c, out);
        });
    }

    /** The invoice of a paid payment (InvoiceList): its sale's reference (SaleNo) and date, what it paid and how. */
    private static JsonArray invoices(GymServer.Call c, JsonObject payment) {
        JsonArray list = new JsonArray();
        if (num(payment, "PaymentStatusTypeID", 0) != PAID) return list;
        List<JsonObject> sale = c.store.where("Sales", x -> str(x, "ReferenceNumber").equals(str(payment, "SaleNo")));
        JsonObject invoice = new JsonObject();
        invoice.addProperty("ReferenceNo", str(payment, "SaleNo"));
        invoice.addProperty("CreatedOn", sale.isEmpty() ? str(payment, "CollectedDate") : str(sale.get(0), "CreationDate"));
        invoice.addProperty("TotalPaid", money(payment, "TotalPrice"));
        invoice.addProperty("Adjustment", BigDecimal.ZERO);
        invoice.addProperty("PaymentStatusTypeName", str(payment, "PaymentStatusTypeName"));
        invoice.addProperty("PaymentMethod", str(payment, "SaleTypeName"));
        list.add(invoice);
        return list;
    }

    private static JsonObject mine(GymServer.Call c, int customerMembershipId) {
        JsonObject cm = c.store.require("CustomerMemberships", "CustomerMembershipID", customerMembershipId);
        if (num(cm, "CustomerID", 0) != c.memberId()) throw new GymServer.ApiError(404, "CustomerMembershipID " + customerMembershipId + " not found.");
        return cm;
    }

    /** The type's payment plan for a duration type (the first plan when none is asked for). */
    private static JsonObject plan(JsonObject type, int durationTypeId) {
        for (JsonElement e : type.getAsJsonArray("PaymentPlanList")) {
            JsonObject p = e.getAsJsonObject();
            if (durationTypeId == 0 || num(p, "DurationTypeID", 0) == durationTypeId) return p;
        }
        return null;
    }

    /**
     * The payment plan summary (MembershipPaymentInfoResult): the joining fee (payment type 1) and the first period due
     * at the start, less the promo (type 2 for a recurring plan, else 1), then the next scheduled payments of a recurring
     * plan (type 2). The app charges each type 1 row and the first type 2 row, Price + ProRataPrice (no part period
     * here, so 0). TotalDueToday/DiscountAmount are extra.
     */
    private static JsonObject summary(JsonObject type, JsonObject plan, LocalDate start, JsonObject promo) {
        BigDecimal price = money(plan, "Price"), fee = money(plan, "JoiningFee"), first = price.add(fee);
        BigDecimal discount = ShopHandlers.promoDiscount(promo, first);
        JsonObject r = new JsonObject();
        r.addProperty("MembershipID", num(type, "MembershipID", 0));
        r.addProperty("MembershipName", str(type, "MembershipName"));
        r.addProperty("ValidFrom", start.toString());
        r.addProperty("ValidTo", bool(plan, "IsRecurring") ? null : next(start, plan, 1).toString());
        r.addProperty("TotalTaxPercentage", 0);
        r.addProperty("DiscountAmount", discount);
        r.addProperty("TotalDueToday", first.subtract(discount));
        JsonArray list = new JsonArray();
        if (fee.signum() > 0) list.add(summaryLine("Joining fee", start, fee, fee, plan, 1));
        list.add(summaryLine(str(plan, "PlanName"), start, price, first.subtract(discount).subtract(fee).max(BigDecimal.ZERO), plan, bool(plan, "IsRecurring") ? 2 : 1));
        if (bool(plan, "IsRecurring"))
            for (int i = 1; i <= 3; i++) list.add(summaryLine(str(plan, "PlanName"), next(start, plan, i), price, price, plan, 2));
        r.add("MembershipPaymentSummaryList", list);
        return r;
    }

    private static JsonObject summaryLine(String name, LocalDate when, BigDecimal original, BigDecimal price, JsonObject plan, int paymentType) {
        JsonObject p = new JsonObject();
        p.addProperty("MembershipPaymentName", name);
        p.addProperty("CollectionDate", when.toString());
        p.addProperty("OriginalPrice", original);
        p.addProperty("Price", price);
        p.addProperty("TotalPrice", price);
        p.addProperty("ProRataPrice", BigDecimal.ZERO);
        p.addProperty("ProRataOriginalPrice", BigDecimal.ZERO);
        p.addProperty("DurationTypeID", num(plan, "DurationTypeID", 0));
        p.addProperty("MembershipPaymentTypeID", paymentType);
        return p;
    }

    /** The i-th period after start: DurationTypeID 1 = days, 2 = weeks, 3 = months, 4 = years (times Duration). */
    private static LocalDate next(LocalDate start, JsonObject plan, int i) {
        int n = Math.max(1, num(plan, "Duration", 1)) * i;
        switch (num(plan, "DurationTypeID", 3)) {
            case 1: return start.plusDays(n);
            case 2: return start.plusWeeks(n);
            case 4: return start.plusYears(n);
            default: return start.plusMonths(n);
        }
    }

    /**
     * Buys a membership: the fields may sit at the top of the body or in its MemberMembership part; a card
     * (MemberMembership.PaymentGatewayID) pays only when the gateway answers paid. Records a sale, the
     * customer membership and its payment schedule.
     */
    private static JsonObject buy(GymServer.Call c) {
        JsonObject b = c.body().deepCopy(), me = c.member();
        if (b.has("MemberMembership") && b.get("MemberMembership").isJsonObject()) {
            JsonObject mm = b.getAsJsonObject("MemberMembership");
            for (String k : mm.keySet()) if (!b.has(k)) b.add(k, mm.get(k));
            if (!b.has("PaymentMode") && num(mm, "PaymentGatewayID", 0) != 0) b.add("PaymentMode", mm);
        }
        JsonObject type = c.store.require("MembershipTypes", "MembershipID", num(b, "MembershipID", 0));
        JsonObject plan = plan(type, num(b, "DurationTypeID", 0));
        if (plan == null) return refuse(-404, "No payment plan with that duration.");
        LocalDate start = date(str(b, "StartDate"));
        if (start == null) start = LocalDate.now();
        JsonObject promo = null;
        if (str(b, "PromoCode") != null && !str(b, "PromoCode").isEmpty()) {
            promo = ShopHandlers.promo(c.store, str(b, "PromoCode"));
            if (promo == null) return refuse(-1, "This promo code is not valid.");
        }
        JsonObject sum = summary(type, plan, start, promo);
        JsonObject line = new JsonObject();
        line.addProperty("SaleDetailID", c.store.nextId());
        line.addProperty("ItemTypeID", ShopHandlers.MEMBERSHIP);
        line.addProperty("ItemID", num(type, "MembershipID", 0));
        line.addProperty("ItemName", str(type, "MembershipName"));
        line.addProperty("ItemQty", 1);
        line.addProperty("ItemPricePerUnit", money(plan, "Price").add(money(plan, "JoiningFee")));
        line.addProperty("ItemTotalPrice", money(plan, "Price").add(money(plan, "JoiningFee")));
        line.addProperty("MembershipName", str(type, "MembershipName"));
        JsonObject item = new JsonObject();
        item.addProperty("ItemTypeID", ShopHandlers.MEMBERSHIP);
        JsonObject answer = ShopHandlers.settle(c, me, b, List.of(line), List.of(item), money(line, "ItemTotalPrice"),
                money(sum, "DiscountAmount"), promo, money(sum, "TotalDueToday"), "Membership");
        if (num(answer, "MessageCode", 0) != 200) return answer;
        int saleId = num(answer.getAsJsonObject("Result"), "SaleId", 0);
        JsonObject cm = new JsonObject();
        int id = c.store.nextId();
        boolean first = AccountHandlers.memberMemberships(c, false).isEmpty();
        cm.addProperty("CustomerMembershipID", id);
        cm.addProperty("CustomerID", num(me, "CustomerID", 0));
        cm.addProperty("MembershipID", num(type, "MembershipID", 0));
        cm.addProperty("MembershipName", str(type, "MembershipName"));
        cm.addProperty("MembershipStatusTypeID", ACTIVE);
        cm.addProperty("MembershipStatusName", "Active");
        cm.addProperty("StartDate", start.toString());
        cm.addProperty("EndDate", str(sum, "ValidTo"));
        cm.addProperty("BranchId", c.branchId());
        cm.addProperty("BranchName", str(c.branch, "BranchName"));
        cm.addProperty("ImagePath", str(type, "ImagePath"));
        cm.addProperty("IsPlayListAllowed", false);
        cm.addProperty("SaleID", saleId);
        cm.addProperty("IsDefaultCustomerMembership", first);
        if (bool(type, "ShowAsPackage")) cm.addProperty("RemainingSession", num(plan, "Sessions", 0));
        c.store.list("CustomerMemberships").add(cm);
        int n = 1;
        payment(c, cm, start, money(sum, "TotalDueToday"), PAID, n++, "INV-" + saleId);
        for (JsonElement e : sum.getAsJsonArray("MembershipPaymentSummaryList")) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "MembershipPaymentTypeID", 0) == 2) payment(c, cm, date(str(p, "CollectionDate")), money(p, "TotalPrice"), DUE, n++, null);
        }
        JsonObject r = new JsonObject();
        r.addProperty("CustomerMembershipID", id);
        r.addProperty("SaleID", saleId);
        r.addProperty("ReferenceNumber", str(answer.getAsJsonObject("Result"), "ReferenceNumber"));
        return ok(r);
    }

    /** One payment of a membership (MemPaymentResult). */
    private static void payment(GymServer.Call c, JsonObject cm, LocalDate due, BigDecimal amount, int status, int installment, String saleNo) {
        JsonObject p = new JsonObject();
        p.addProperty("CustomerMembershipPaymentID", c.store.nextId());
        p.addProperty("CustomerMembershipID", num(cm, "CustomerMembershipID", 0));
        p.addProperty("CustomerID", num(cm, "CustomerID", 0));
        p.addProperty("MembershipName", str(cm, "MembershipName"));
        p.addProperty("CollectionDate", due.toString());
        p.addProperty("CollectedDate", status == PAID ? LocalDate.now().toString() : null);
        p.addProperty("TotalPrice", amount);
        p.addProperty("PaymentStatusTypeID", status);
        p.addProperty("PaymentStatusTypeName", status == PAID ? "Paid" : "Due");
        p.addProperty("MembershipPaymentTypeID", installment == 1 ? 1 : 2);
        p.addProperty("Installment", installment);
        p.addProperty("SaleNo", saleNo);
        p.addProperty("SaleTypeName", "Card");
        c.store.list("MembershipPayments").add(p);
    }
}
