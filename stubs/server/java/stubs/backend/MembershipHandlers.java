// Stand-in for the gym backend: Membership, CustomerMembership and CustomerMembershipPayment controllers
// (membership types with payment plans, buying one, the member's memberships, benefits, payments, cancel).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

    private MembershipHandlers() { }

    static void register(GymServer s) {
        s.on("GET", "Membership/Fundamental", c -> ok(c.store.list("MembershipTypes")));
        s.on("GET", "Membership/SearchFundamental", c -> {
            boolean packages = "true".equalsIgnoreCase(c.q("ShowAsPackage"));
            JsonObject r = new JsonObject();
            r.add("MembershipCategoryList", c.store.list("MembershipCategories"));
            r.add("MembershipList", Store.array(c.store.where("MembershipTypes", m -> bool(m, "ShowAsPackage") == packages)));
            return ok(r);
        });
        s.on("GET", "Membership/MembershipFundamental", c -> ok(c.store.root.get("MembershipFundamental")));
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
            JsonObject r = Store.without(c.member(), "Password", "NotificationTokens", "Preferences");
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
            e.addProperty("EnquiryDate", LocalDate.now().toString());
            c.store.list("Enquiries").add(e);
            return ok("Thank you, the studio will contact you.");
        });
        s.on("GET", "Membership/GetMemberBenefitsMembership", c -> ok(Store.array(AccountHandlers.memberMemberships(c, true))));

        s.on("GET", "CustomerMembership/ViewAll", c -> page(c, AccountHandlers.memberMemberships(c, false)));
        s.on("GET", "CustomerMembership/GetCustomerBenefits", c -> {
            JsonObject cm = mine(c, c.param(0));
            JsonObject type = c.store.require("MembershipTypes", "MembershipID", num(cm, "MembershipID", 0));
            JsonObject r = new JsonObject();
            r.addProperty("CustomerMembershipID", num(cm, "CustomerMembershipID", 0));
            r.addProperty("MembershipName", str(cm, "MembershipName"));
            r.add("BenefitList", type.has("Benefits") ? type.get("Benefits") : new JsonArray());
            return ok(r);
        });
        s.on("GET", "CustomerMembership/Cancel", c -> {
            JsonObject cm = mine(c, c.qInt("CustomerMembershipID", 0));
            if (num(cm, "MembershipStatusTypeID", 0) == CANCELLED) return refuse(-1, "This membership is already cancelled.");
            cm.addProperty("MembershipStatusTypeID", CANCELLED);
            cm.addProperty("MembershipStatus", "Cancelled");
            cm.addProperty("CancellationReasonTypeID", c.qInt("MembershipCancellationReasonTypeID", 0));
            cm.addProperty("EndDate", LocalDate.now().toString());
            for (JsonObject p : c.store.where("MembershipPayments", p -> num(p, "CustomerMembershipID", 0) == num(cm, "CustomerMembershipID", 0)
                    && "Due".equals(str(p, "PaymentStatus")))) p.addProperty("PaymentStatus", "Cancelled");
            return ok("Membership cancelled.");
        });
        s.on("GET", "CustomerMembership/GetMembeQrCode", c -> {
            JsonObject cm = mine(c, c.qInt("CustomerMembershipID", 0));
            JsonObject r = new JsonObject();
            r.addProperty("QrCode", "MEMBER:" + c.memberId() + ":" + num(cm, "CustomerMembershipID", 0));
            return ok(r);
        });
        s.on("GET", "CustomerMembershipPayment/ViewAll", c -> {
            int me = c.memberId(), only = c.qInt("customerMembershipID", 0);
            List<JsonElement> out = new ArrayList<>(c.store.where("MembershipPayments",
                    p -> num(p, "CustomerID", 0) == me && (only == 0 || num(p, "CustomerMembershipID", 0) == only)));
            return page(c, out);
        });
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

    /** First payment (fee + first period, less the promo) and the next scheduled payments. */
    private static JsonObject summary(JsonObject type, JsonObject plan, LocalDate start, JsonObject promo) {
        BigDecimal price = money(plan, "Price"), fee = money(plan, "JoiningFee"), first = price.add(fee);
        BigDecimal discount = ShopHandlers.promoDiscount(promo, first);
        JsonObject r = new JsonObject();
        r.addProperty("MembershipID", num(type, "MembershipID", 0));
        r.addProperty("MembershipName", str(type, "MembershipName"));
        r.addProperty("DurationTypeID", num(plan, "DurationTypeID", 0));
        r.addProperty("StartDate", start.toString());
        r.addProperty("JoiningFee", fee);
        r.addProperty("Price", price);
        r.addProperty("DiscountAmount", discount);
        r.addProperty("TotalDueToday", first.subtract(discount));
        JsonArray schedule = new JsonArray();
        if (bool(plan, "IsRecurring"))
            for (int i = 1; i <= 3; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("DueDate", next(start, plan, i).toString());
                p.addProperty("Amount", price);
                schedule.add(p);
            }
        r.add("PaymentList", schedule);
        return r;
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

    private static JsonObject buy(GymServer.Call c) {
        JsonObject b = c.body(), me = c.member();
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
        line.addProperty("Qty", 1);
        line.addProperty("Price", money(plan, "Price").add(money(plan, "JoiningFee")));
        line.addProperty("TotalAmount", money(plan, "Price").add(money(plan, "JoiningFee")));
        JsonObject item = new JsonObject();
        item.addProperty("ItemTypeID", ShopHandlers.MEMBERSHIP);
        JsonObject answer = ShopHandlers.settle(c, me, b, List.of(line), List.of(item), money(line, "TotalAmount"),
                money(sum, "DiscountAmount"), promo, money(sum, "TotalDueToday"), "Membership");
        if (num(answer, "MessageCode", 0) != 200) return answer;
        int saleId = num(answer.getAsJsonObject("Result"), "SaleID", 0);
        JsonObject cm = new JsonObject();
        int id = c.store.nextId();
        boolean first = AccountHandlers.memberMemberships(c, false).isEmpty();
        cm.addProperty("CustomerMembershipID", id);
        cm.addProperty("CustomerID", num(me, "CustomerID", 0));
        cm.addProperty("MembershipID", num(type, "MembershipID", 0));
        cm.addProperty("MembershipName", str(type, "MembershipName"));
        cm.addProperty("MembershipStatusTypeID", ACTIVE);
        cm.addProperty("MembershipStatus", "Active");
        cm.addProperty("StartDate", start.toString());
        cm.addProperty("BranchID", c.branchId());
        cm.addProperty("SaleID", saleId);
        cm.addProperty("IsDefaultCustomerMembership", first);
        if (bool(type, "ShowAsPackage")) cm.addProperty("RemainingSession", num(plan, "Sessions", 0));
        c.store.list("CustomerMemberships").add(cm);
        JsonObject paidNow = payment(c, cm, start, money(sum, "TotalDueToday"), "Paid");
        paidNow.addProperty("SaleID", saleId);
        for (JsonElement e : sum.getAsJsonArray("PaymentList")) {
            JsonObject p = e.getAsJsonObject();
            payment(c, cm, date(str(p, "DueDate")), money(p, "Amount"), "Due");
        }
        JsonObject r = new JsonObject();
        r.addProperty("CustomerMembershipID", id);
        r.addProperty("SaleID", saleId);
        r.addProperty("InvoiceNumber", str(answer.getAsJsonObject("Result"), "InvoiceNumber"));
        return ok(r);
    }

    private static JsonObject payment(GymServer.Call c, JsonObject cm, LocalDate due, BigDecimal amount, String status) {
        JsonObject p = new JsonObject();
        p.addProperty("CustomerMembershipPaymentID", c.store.nextId());
        p.addProperty("CustomerMembershipID", num(cm, "CustomerMembershipID", 0));
        p.addProperty("CustomerID", num(cm, "CustomerID", 0));
        p.addProperty("MembershipName", str(cm, "MembershipName"));
        p.addProperty("DueDate", due.toString());
        p.addProperty("Amount", amount);
        p.addProperty("PaymentStatus", status);
        c.store.list("MembershipPayments").add(p);
        return p;
    }
}
