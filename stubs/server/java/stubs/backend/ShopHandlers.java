// Stand-in for the gym backend: Product, PromoCode, Sale (cart check-out, invoices), SaleGiftCard and the
// payment-gateway controllers. Gateway calls answer unpaid unless a test has called GymServer.setPaid(true).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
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

/**
 * Answers the shop, promo code, sale, saved payment method and gift card routes entirely from the
 * in-memory Store. Prices, stock, balances, reward points and authorisation references are read
 * from it and changed in it, and a finished sale adds itself to its Sales list. Nothing is sent to
 * a card or bank gateway. A card token is judged only by its tok_ prefix, and a direct debit
 * account only by its country and digit counts, where a live Stripe or GoCardless integration
 * would have the gateway itself accept or refuse them.
 */
final class ShopHandlers {

    static final int PRODUCT = 9, GIFT_CARD = 11, MEMBERSHIP = 6;
    static final int GATEWAY_GIFT_CARD = 7, GATEWAY_REWARD_POINTS = 8;
    static final int UNPAID = -60;
    static final int DIRECT_DEBIT = 3;   // the sale type of a saved bank account

    private ShopHandlers() { }

    static void register(GymServer s) {
        s.on("POST", "Product/Fundamental", c -> {
            JsonObject b = c.body();
            int cat = num(b, "ProductCategoryID", 0), brand = num(b, "BrandID", 0);
            String text = str(b, "SearchText");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject p : c.store.where("Products", p -> (cat == 0 || num(p, "ProductCategoryID", 0) == cat) && (brand == 0 || num(p, "BrandID", 0) == brand)))
                if (text == null || text.isEmpty() || str(p, "Name").toLowerCase().contains(text.toLowerCase())) out.add(listed(p));
            JsonObject r = new JsonObject();
            r.add("ProductList", Store.array(out));
            r.add("ProductCategoryList", c.store.list("ProductCategories"));
            JsonArray brands = new JsonArray();
            for (JsonObject p : c.store.where("Products", p -> true)) {
                JsonObject b2 = null;
                for (JsonElement e : brands) if (num(e.getAsJsonObject(), "BrandID", 0) == num(p, "BrandID", 0)) b2 = e.getAsJsonObject();
                if (b2 == null) {
                    brands.add(b2 = new JsonObject());
                    b2.add("BrandID", p.get("BrandID"));
                    b2.add("BrandName", p.get("BrandName"));
                }
                // the categories of the brand's products, as the filter screen matches them ("1,2"), and their count
                String cats = str(b2, "ProductCategoryIds"), in = String.valueOf(num(p, "ProductCategoryID", 0));
                b2.addProperty("ProductCategoryIds", cats == null ? in : cats + "," + in);
                b2.addProperty("ProductCount", num(b2, "ProductCount", 0) + 1);
            }
            r.add("BrandList", brands);
            JsonObject env = ok(r);
            env.addProperty("TotalRecord", out.size());
            return env;
        });
        s.on("GET", "Product/Detail", c -> {
            JsonObject p = c.store.require("Products", "ProductID", c.param(0)), r = new JsonObject();
            r.addProperty("ProductID", num(p, "ProductID", 0));
            r.addProperty("ProductName", str(p, "Name"));
            r.addProperty("ProductDescription", str(p, "Description"));
            r.addProperty("ProductCode", "P" + num(p, "ProductID", 0));
            r.addProperty("ProductCategoryID", num(p, "ProductCategoryID", 0));
            JsonObject cat = c.store.find("ProductCategories", "ProductCategoryID", num(p, "ProductCategoryID", 0));
            r.addProperty("ProductCategoryName", str(cat, "ProductCategoryName"));
            r.add("BrandID", p.get("BrandID"));
            r.add("BrandName", p.get("BrandName"));
            r.addProperty("Type", "Standard");
            r.addProperty("AllowBranchTrackInventory", true);
            r.addProperty("HasBranchPermission", true);
            JsonArray images = new JsonArray();
            JsonObject img = new JsonObject();
            img.add("ImagePath", p.get("ImagePath"));
            images.add(img);
            r.add("ProductImages", images);
            r.add("ProductAttributes", p.has("ProductAttributes") ? p.get("ProductAttributes") : new JsonArray());
            r.add("TotalPrice", p.get("TotalPrice"));
            r.addProperty("Stock", num(p, "Stock", 0));
            r.addProperty("IsAvailable", num(p, "Stock", 0) > 0);
            return ok(r);
        });
        s.on("POST", "Product/CheckAvailability", c -> {
            // The product asked about (ProductID, Qty) with the stock now: IsInStock when the quantity is there.
            // A product with Variants answers for the variant whose AttributeValueIDs are the ones asked for,
            // under the variant's own ProductID (the item the cart line and then the sale line name).
            JsonObject want = c.body();
            JsonObject p = c.store.require("Products", "ProductID", num(want, "ProductID", 0));
            int stock = num(p, "Stock", 0);
            JsonObject r = listed(p);
            if (p.has("Variants"))
                for (JsonElement v : p.getAsJsonArray("Variants"))
                    if (v.getAsJsonObject().get("AttributeValueIDs").equals(want.get("AttributeValueIDs"))) {
                        stock = num(v.getAsJsonObject(), "Stock", 0);
                        r.add("ProductID", v.getAsJsonObject().get("ProductID"));
                    }
            r.addProperty("ProductStock", stock);
            r.addProperty("IsInStock", stock >= Math.max(1, num(want, "Qty", 1)));
            return ok(r);
        });

        s.on("POST", "PromoCode/ApplyPromo", c -> {
            JsonObject promo = promo(c.store, str(c.body(), "PromoCode"));
            return promo == null ? refuse(-1, "This promo code is not valid.") : ok(promo);
        });
        s.on("POST", "PromoCode/ValidatePromoCode", c -> {
            JsonObject b = c.body(), byId = c.store.find("PromoCodes", "PromoCodeID", num(b, "PromoCodeID", 0));
            JsonObject promo = promo(c.store, byId != null ? str(byId, "PromoCode") : str(b, "PromoCode"));
            JsonObject r = refuse(promo == null ? -1 : 200, promo == null ? "This promo code is not valid." : "Success");
            r.addProperty("IsResult", promo != null);
            return r;
        });

        s.on("POST", "Sale/Save", c -> sale(c, c.body(), "Cart"));
        s.on("POST", "Sale/SaveWalkIn", c -> sale(c, c.body(), "Cart"));
        s.on("DELETE", "Sale/Delete", c -> {
            int me = c.memberId();
            int n = c.store.where("Sales", x -> num(x, "CustomerID", 0) == me && "Pending".equals(str(x, "StatusTypeName"))).size();
            for (JsonObject x : c.store.where("Sales", x -> num(x, "CustomerID", 0) == me && "Pending".equals(str(x, "StatusTypeName"))))
                c.store.list("Sales").remove(x);
            return ok(n + " pending sale(s) removed.");
        });
        s.on("GET", "Sale/Invoice", c -> {
            int me = c.memberId();
            LocalDate from = date(c.q("dateFrom")), to = date(c.q("dateTo"));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject x : c.store.where("Sales", x -> num(x, "CustomerID", 0) == me)) {
                LocalDate d = date(str(x, "CreationDate"));
                if (from != null && d.isBefore(from) || to != null && d.isAfter(to)) continue;
                out.add(x);
            }
            java.util.Collections.reverse(out);
            return page(c, out);
        });
        s.on("GET", "Sale/InvoiceDetail", c -> ok(mySale(c, c.param(0))));
        s.on("GET", "Sale/DownloadSaleDetailPDF", c -> {
            JsonObject sale = mySale(c, c.param(0));
            JsonObject r = new JsonObject();
            r.addProperty("FileName", "Invoice-" + str(sale, "ReferenceNumber") + (c.param(1) == 2 ? ".csv" : ".pdf"));
            r.addProperty("FileContent", java.util.Base64.getEncoder().encodeToString(invoiceText(sale).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return ok(r);
        });
        s.on("GET", "Sale/StripeSetting", c -> ok(c.store.root.get("StripeSetting")));
        s.on("GET", "Sale/PayTabsFundamental", c -> ok(c.store.root.get("PayTabsSetting")));
        s.on("POST", "Sale/AuthenticateCard", c -> authorize(c, "AuthCardResponse"));
        s.on("POST", "CustomerMembershipPayment/AuthorizePaymentBasedOnPaymentGateway", c -> authorize(c, "Result"));
        s.on("POST", "CustomerMembershipPayment/PayTabsAuthentication", ShopHandlers::payTabs);
        s.on("POST", "CustomerMembershipPayment/ReleasePaymentBasedOnPaymentGateway", c -> {
            String ref = reference(c.body());
            return ref != null && c.store.paidAuthorizations.remove(ref) ? ok("Payment released.") : refuse(-1, "No such authorisation.");
        });
        s.on("POST", "Sale/UpdateCardSaleStatus", c -> {
            JsonObject sale = c.store.find("Sales", "SaleID", num(c.body(), "SaleId", 0));
            if (sale != null && num(sale, "CustomerID", 0) == c.memberId()) return ok("Payment confirmed.");
            String ref = reference(c.body());
            return ref != null && c.store.paidAuthorizations.contains(ref) ? ok("Payment confirmed.") : unpaid();
        });
        s.on("GET", "Sale/ViewAll/Cards", c -> {
            boolean membership = "true".equalsIgnoreCase(c.q("IsForMembership"));
            JsonArray out = new JsonArray();
            for (JsonObject g : savedGateways(c)) {
                if (num(g, "SaleTypeID", 2) == DIRECT_DEBIT) continue;   // a bank account, not a card
                if (membership && !bool(g, "AllowMembershipPayment")) continue;
                JsonObject card = new JsonObject();
                card.add("CustomerPaymentGatewayID", g.get("CustomerPaymentGatewayID"));
                card.add("PaymentGatewayID", g.get("PaymentGatewayID"));
                card.add("InstrumentName", g.get("Brand"));
                card.add("InstrumentLastDigit", g.get("Last4"));
                out.add(card);
            }
            return ok(out);
        });
        s.on("GET", "CustomerPaymentGateway/ViewAll", c -> page(c, new ArrayList<>(savedGateways(c))));
        s.on("GET", "CustomerPaymentGateway/ViewAllLinkAccounts", c -> {
            // the people who may pay with the gateway: here its owner, the member
            int id = c.qInt("customerPaymentGatewayID", 0);
            JsonObject me = c.member();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject g : savedGateways(c)) {
                if (id != 0 && num(g, "CustomerPaymentGatewayID", 0) != id) continue;
                JsonObject who = new JsonObject();
                who.add("CustomerPaymentGatewayID", g.get("CustomerPaymentGatewayID"));
                who.add("CustomerPaymentGatewayLinkID", g.get("CustomerPaymentGatewayLinkID"));
                who.add("CustomerPaymentGatewayLinkTypeID", g.get("CustomerPaymentGatewayLinkTypeID"));
                who.add("CustomerID", me.get("CustomerID"));
                who.addProperty("CustomerName", str(me, "FirstName") + " " + str(me, "LastName"));
                who.add("Email", me.get("Email"));
                who.addProperty("CustomerRelationshipTypeName", "Self");
                who.addProperty("AllowMembershipPayment", bool(g, "AllowMembershipPayment") ? "Yes" : "No");
                who.addProperty("AllowRetailPayment", bool(g, "AllowRetailPayment") ? "Yes" : "No");
                out.add(who);
            }
            return ok(Store.array(out));
        });
        s.on("POST", "CustomerPaymentGateway/Save", c -> {
            JsonObject b = c.body(), dd = b.getAsJsonObject("DirectDebit"), card = b.getAsJsonObject("Card");
            if (num(b, "CustomerID", 0) != c.memberId()) return refuse(-1, "A payment method can be saved only for yourself.");
            if (dd == null && (card == null || str(card, "PaymentGatewayToken") == null)) return refuse(-1, "No card or bank account given.");
            if (dd == null && !str(card, "PaymentGatewayToken").startsWith("tok_")) return refuse(-1, "The card was not accepted by the card gateway.");
            String account = dd == null ? null : str(dd, "AccountNumber");
            if (dd != null) {
                String refused = bankAccountRefused(c.store, dd);
                if (refused != null) return refuse(-1, refused);
            }
            JsonObject g = savedMethod(c, num(b, "PaymentGatewayID", 0), num(b, "SaleTypeID", dd == null ? 2 : 3),
                    dd == null ? "Stripe" : "GoCardless", dd == null ? "Card" : "Direct debit", dd == null ? "Card" : str(dd, "AccountHolderName"),
                    dd == null ? "Card" : "Bank account", account == null ? "" : account.substring(Math.max(0, account.length() - 4)));
            if (dd != null) {
                g.add("CountryCode", dd.get("CountryCode"));
                g.add("BranchCode", dd.get("BranchCode"));
                g.addProperty("MandateStatusName", "Pending submission");
            }
            return ok("Payment method saved.");
        });
        s.on("DELETE", "Customer/DeleteStripeCustomer", c -> {
            String id = c.params.isEmpty() ? "" : c.params.get(0);
            boolean removed = false;
            for (JsonObject g : savedGateways(c))
                if (id.equals(str(g, "GatewayCustomerID")) || id.equals(str(g, "CustomerPaymentGatewayID"))) {
                    c.store.list("CustomerPaymentGateways").remove(g);
                    removed = true;
                }
            return removed ? ok("Card removed.") : refuse(-404, "Card not found.");
        });

        s.on("POST", "SaleGiftCard/GetAllPOSGiftCardListing", c -> {
            JsonObject b = c.body();
            int cat = num(b, "GiftCardCategoryID", 0), size = num(b, "PageSize", 0), number = Math.max(1, num(b, "PageNumber", 1));
            List<JsonObject> all = c.store.where("GiftCards", g -> cat == 0 || num(g, "GiftCardCategoryID", 0) == cat);
            List<JsonObject> shown = size <= 0 ? all : all.subList(Math.min(all.size(), (number - 1) * size), Math.min(all.size(), number * size));
            JsonObject r = new JsonObject();
            r.add("GiftCardModelList", Store.array(shown));
            JsonObject sort = new JsonObject();
            sort.add("GiftCardCategoryModelList", c.store.list("GiftCardCategories"));
            r.add("GiftCardCategorySort", sort);
            JsonObject env = ok(r);
            env.addProperty("TotalRecord", all.size());
            return env;
        });
        s.on("GET", "SaleGiftCard/GetPOSGiftCardDetail", c -> ok(c.store.require("GiftCards", "GiftCardID", c.qInt("GiftCardID", 0))));
        s.on("GET", "SaleGiftCard/GetPOSGiftCardRedeemDetailByGiftCardCode", c -> {
            c.member();
            JsonObject card = issuedCard(c.store, c.q("GiftCardCode"));
            if (card == null) return refuse(-404, "No gift card with this code.");
            if (money(card, "Balance").signum() <= 0) return refuse(-1, "This gift card has no balance left.");
            LocalDate exp = date(str(card, "ExpiryDate"));
            if (exp != null && exp.isBefore(LocalDate.now())) return refuse(-1, "This gift card has expired.");
            JsonObject r = card.deepCopy();
            if (!r.has("GiftCardAllowedItems")) r.add("GiftCardAllowedItems", new JsonArray());   // none listed: any item
            // the dates as the checkout's gift card tab reads them (AppConstants.dateTimeMillisFormat)
            for (String k : GymServer.list("ActivationDate", "ExpiryDate"))
                if (date(str(r, k)) != null) r.addProperty(k, date(str(r, k)) + "T00:00:00.000Z");
            return ok(r);
        });
    }

    private static JsonObject listed(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("IsAvailable", num(p, "Stock", 0) > 0);
        return o;
    }

    /**
     * Why a direct debit account is refused, or null: its country must be one the branch's gateway
     * offers (GatewaySchemeAndCountries), a holder name and an account number are needed, and a UK
     * (BACS) account is 8 digits with a 6-digit sort code.
     */
    private static String bankAccountRefused(Store store, JsonObject dd) {
        String country = str(dd, "CountryCode"), name = str(dd, "AccountHolderName"), account = str(dd, "AccountNumber");
        boolean offered = false;
        for (JsonElement e : store.root.getAsJsonObject("GatewaySchemeAndCountries").getAsJsonArray("CountriesList"))
            offered |= e.getAsJsonObject().get("ISOCode").getAsString().equalsIgnoreCase(country);
        if (!offered) return "Direct debit is not offered for this country.";
        if (name == null || name.trim().isEmpty()) return "An account holder name is needed.";
        if (account == null || account.trim().isEmpty()) return "An account number is needed.";
        if ("GB".equalsIgnoreCase(country)) {
            String sortCode = str(dd, "BranchCode") == null ? "" : str(dd, "BranchCode").replace("-", "");
            if (!account.matches("\\d{8}")) return "A UK account number has 8 digits.";
            if (!sortCode.matches("\\d{6}")) return "A UK sort code has 6 digits.";
        }
        return null;
    }

    private static List<JsonObject> savedGateways(GymServer.Call c) {
        int me = c.memberId();
        return c.store.where("CustomerPaymentGateways", g -> num(g, "CustomerID", 0) == me);
    }

    static JsonObject promo(Store store, String code) {
        if (code == null) return null;
        for (JsonObject p : store.where("PromoCodes", p -> code.trim().equalsIgnoreCase(str(p, "PromoCode")))) {
            LocalDate exp = date(str(p, "ExpiryDate"));
            if (bool(p, "IsActive") && (exp == null || !exp.isBefore(LocalDate.now()))) return p;
        }
        return null;
    }

    /** The promo rule on a subtotal: PromoGetDiscountTypeID 1 = percent, 2 = fixed amount; below the minimum it gives 0. */
    static BigDecimal promoDiscount(JsonObject promo, BigDecimal subtotal) {
        if (promo == null) return BigDecimal.ZERO;
        BigDecimal min = money(promo, "PurchaseMinimumRequirement");
        if (subtotal.compareTo(min) < 0) return BigDecimal.ZERO;
        BigDecimal value = money(promo, "PromoGetDiscountValue");
        BigDecimal d = num(promo, "PromoGetDiscountTypeID", 1) == 1
                ? subtotal.multiply(value).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP) : value;
        return d.min(subtotal);
    }

    static JsonObject issuedCard(Store store, String code) {
        if (code == null) return null;
        for (JsonObject g : store.where("CustomerGiftCards", g -> code.trim().equalsIgnoreCase(str(g, "GiftCardCode")))) return g;
        return null;
    }

    private static JsonObject mySale(GymServer.Call c, int saleId) {
        JsonObject sale = c.store.require("Sales", "SaleID", saleId);
        if (num(sale, "CustomerID", 0) != c.memberId()) throw new GymServer.ApiError(404, "SaleID " + saleId + " not found.");
        return sale;
    }

    private static String invoiceText(JsonObject sale) {
        StringBuilder sb = new StringBuilder("Invoice " + str(sale, "ReferenceNumber") + " " + str(sale, "CreationDate") + "\n");
        for (JsonElement e : sale.getAsJsonArray("SaleDetailList")) {
            JsonObject l = e.getAsJsonObject();
            sb.append(str(l, "ItemName")).append(" x").append(num(l, "ItemQty", 1)).append(" ").append(money(l, "ItemTotalPrice")).append('\n');
        }
        return sb.append("Discount ").append(money(sale, "DiscountAmount")).append("\nTotal ").append(money(sale, "TotalAmount")).append('\n').toString();
    }

    // ---- payment gateway ----

    static JsonObject unpaid() {
        JsonObject r = refuse(UNPAID, "The payment was not completed.");
        JsonObject res = new JsonObject();
        res.addProperty("PaymentStatus", "unpaid");
        res.addProperty("IsPaid", false);
        r.add("Result", res);
        return r;
    }

    /**
     * A card / PayTabs authorisation. The stand-in has no gateway: it answers unpaid unless a test switched the
     * gateway to paid, and then issues an authorisation reference that a sale can use once.
     * Sale/AuthenticateCard puts its answer under AuthCardResponse, the others under Result.
     */
    private static JsonObject authorize(GymServer.Call c, String resultKey) {
        c.member();
        if (!c.store.gatewayPaid) return unpaid();
        int ref = c.store.nextId();
        c.store.paidAuthorizations.add(String.valueOf(ref));
        JsonObject b = c.body(), r = new JsonObject();
        int gatewayCustomer = num(b, "CustomerPaymentGatewayId", num(b, "CustomerPaymentGatewayID", 0));
        // a new card authorised for nothing (a waitlist that asks a payment method) is kept as the member's card
        if (gatewayCustomer == 0 && str(b, "CardToken") != null && money(b, "Amount").signum() == 0) gatewayCustomer = num(savedMethod(c, 2, 2, "Stripe", "Card", "Card", "Card", str(b, "CardLastDigits")), "CustomerPaymentGatewayID", 0);
        if (resultKey.equals("AuthCardResponse")) {          // AuthCardResponse
            r.addProperty("GatewayCustId", ref);
            r.addProperty("ClientSecret", "auth_" + ref);
            r.addProperty("PaymentMethod", str(b, "PaymentMethod"));
            r.addProperty("Brand", "Card");
            r.addProperty("LastDigit", str(b, "CardLastDigits"));
            r.addProperty("IsSaveCard", bool(b, "SaveCard"));
            r.addProperty("IsSaveInstrument", bool(b, "SaveInstrument"));
            r.addProperty("IsAuthRequired", false);
            r.addProperty("CustomerPaymentGatewayId", gatewayCustomer);
        } else {                                              // CardPaymentResult / PaytabsResult
            r.addProperty("PaymentAuthorizationID", ref);
            r.addProperty("PaymentId", ref);
            r.addProperty("CustomerId", c.memberId());
            r.addProperty("CustomerPaymentGatewayId", gatewayCustomer);
            r.addProperty("CustomerPaymentGatewayID", gatewayCustomer);
            r.addProperty("IsAuthenticationRequired", false);
            r.addProperty("IsSavedCard", bool(b, "IsSaveCard") || bool(b, "SaveCard"));
            r.addProperty("IsSaveInstrument", bool(b, "IsSaveInstrument") || bool(b, "SaveInstrument"));
            r.addProperty("SaleId", num(b, "SaleID", 0));
            r.add("Currency", b.get("Currency"));
            r.addProperty("Status", "A");
            r.addProperty("Code", "G" + ref);
            r.addProperty("Message", "Authorised");
            r.addProperty("TransectionRef", "TST" + ref);
            r.add("Amount", b.get("Amount"));
            // no 3-D Secure step: the card is authorised outright
            JsonObject stripe = new JsonObject();
            stripe.addProperty("AuthenticationRequire", false);
            stripe.addProperty("ClientSecret", "auth_" + ref);
            stripe.add("PaymentMethod", b.get("PaymentMethod"));
            r.add("StripeAuthPaymentResponseModel", stripe);
        }
        JsonObject env = ok((JsonElement) null);
        env.add(resultKey, r);
        return env;
    }

    /**
     * A PayTabs authorisation: the card's scheme and last digits are those PayTabs reports for the SDK's
     * transaction (TransactionReference); a new card the app asks to keep (isSavedCard / IsSaveCard) is saved
     * as the member's PayTabs payment method, whose id the answer carries.
     */
    private static JsonObject payTabs(GymServer.Call c) {
        JsonObject env = authorize(c, "Result"), b = c.body(), r = env.getAsJsonObject("Result");
        if (!r.has("PaymentAuthorizationID")) return env;                      // unpaid
        String profile = str(c.store.root.getAsJsonObject("PayTabsSetting"), "PayTabsProfileID");
        com.payment.paymentsdk.sharedclasses.model.response.TransactionResponseBody paid =
                com.payment.paymentsdk.PaymentSdkActivity.findTransaction(profile, str(b, "TransactionReference"));
        String card = paid == null ? null : paid.getPaymentDescription();
        if (card == null) return env;
        String last4 = card.substring(card.length() - 4), scheme = card.startsWith("4") ? "Visa" : "Card";
        r.addProperty("CardScheme", scheme);
        r.addProperty("CardLast4Digit", last4);
        if (num(r, "CustomerPaymentGatewayID", 0) == 0 && (bool(b, "isSavedCard") || bool(b, "IsSaveCard") || bool(b, "SaveCard"))) {
            JsonObject g = savedMethod(c, 6, 2, "PayTabs", "Card", "Card", scheme, last4);
            g.addProperty("GatewayCustomerID", str(b, "TransactionUniqueNumber"));
            r.add("CustomerPaymentGatewayId", g.get("CustomerPaymentGatewayID"));
            r.add("CustomerPaymentGatewayID", g.get("CustomerPaymentGatewayID"));
        }
        return env;
    }

    /** A payment method saved for the member, usable for memberships and retail, its gateway customer made up from its id. */
    private static JsonObject savedMethod(GymServer.Call c, int gateway, int saleType, String gatewayName, String saleTypeName,
                                          String name, String brand, String last4) {
        JsonObject g = new JsonObject();
        int id = c.store.nextId();
        g.addProperty("CustomerPaymentGatewayID", id);
        g.addProperty("CustomerID", c.memberId());
        g.addProperty("PaymentGatewayID", gateway);
        g.addProperty("SaleTypeID", saleType);
        g.addProperty("PaymentGatewayName", gatewayName);
        g.addProperty("SaleTypeName", saleTypeName);
        g.addProperty("Name", name);
        g.addProperty("Brand", brand);
        g.addProperty("Last4", last4);
        g.addProperty("GatewayCustomerID", "gcus_" + id);
        g.addProperty("AllowMembershipPayment", true);
        g.addProperty("AllowRetailPayment", true);
        g.addProperty("IsArchived", false);
        g.addProperty("CreatedOn", LocalDate.now().toString());
        c.store.list("CustomerPaymentGateways").add(g);
        return g;
    }

    private static String reference(JsonObject b) {
        for (String k : GymServer.list("PaymentAuthorizationID", "AuthID", "AuthId", "TransactionReference"))
            if (str(b, k) != null) return str(b, k);
        return null;
    }

    // ---- the sale: cart check-out ----

    /** One priced line of a sale, read from the request's SaleDetailList entry and the server's own prices. */
    private static JsonObject line(GymServer.Call c, JsonObject item) {
        int type = num(item, "ItemTypeID", 0), id = num(item, "ItemID", 0), qty = Math.max(1, num(item, "Qty", 1));
        JsonObject l = new JsonObject();
        l.addProperty("SaleDetailID", c.store.nextId());
        l.addProperty("ItemTypeID", type);
        l.addProperty("ItemID", id);
        l.addProperty("ItemQty", qty);
        BigDecimal price;
        String name;
        switch (type) {
            case BookingHandlers.CLASS: {
                JsonObject cls = c.store.require("Classes", "ClassID", id);
                name = str(cls, "Name");
                price = BookingHandlers.price(c, cls);
                JsonObject cm = BookingHandlers.coveringMembership(c, cls);
                if (cm != null) l.addProperty("CustomerMembershipID", num(cm, "CustomerMembershipID", 0));
                break;
            }
            case BookingHandlers.SERVICE: {
                JsonObject[] sp = BookingHandlers.servicePackage(c, id);
                name = str(sp[0], "Name") + " - " + str(sp[1], "ServicePackageName");
                price = money(sp[1], "Price");
                // the chosen add-ons are charged with the slot
                for (JsonObject a : BookingHandlers.addOns(sp[1], str(item, "ServiceAddOnIds"))) price = price.add(money(a, "Price"));
                break;
            }
            case PRODUCT: {
                JsonObject[] sold = product(c.store, id);
                JsonObject p = sold[0], stocked = sold[1] != null ? sold[1] : p;
                name = str(p, "Name");
                price = money(p, "TotalPrice");
                if (num(stocked, "Stock", 0) < qty) throw new GymServer.ApiError(409, name + ": only " + num(stocked, "Stock", 0) + " left.");
                break;
            }
            case GIFT_CARD: {
                JsonObject g = c.store.require("GiftCards", "GiftCardID", id);
                name = str(g, "GiftCardName");
                price = money(g, "MinimumPriceIncludingTax");
                // the buyer's choices (value, design, recipient): a value the card offers, or a custom price in its limits
                JsonElement chosen = item.get("SaleGiftCardModel");
                if (chosen != null && chosen.isJsonObject()) {
                    price = money(chosen.getAsJsonObject(), "Price");
                    if (!offered(g, price)) throw new GymServer.ApiError(400, name + ": " + price + " is not a value of this gift card.");
                    l.add("SaleGiftCardModel", chosen);
                }
                break;
            }
            default:
                throw new GymServer.ApiError(400, "Unknown ItemTypeID " + type + ".");
        }
        l.addProperty("ItemName", name);
        l.addProperty("ItemPricePerUnit", price);
        l.addProperty("ItemTotalPrice", price.multiply(BigDecimal.valueOf(qty)));
        // the invoice line as the purchase details read it: no line discount or tax of its own
        l.addProperty("ItemDiscountAmount", BigDecimal.ZERO);
        l.addProperty("ItemTaxAmount", BigDecimal.ZERO);
        l.addProperty("ItemTotalDiscountedPrice", price.multiply(BigDecimal.valueOf(qty)));
        l.addProperty("IsFree", false);
        l.addProperty("IsMembershipBenefit", false);
        l.addProperty("IsPOSLineItemDiscount", false);
        return l;
    }

    /** The product a sale line's ItemID names, and the variant when the ItemID is a variant's own ProductID (else null). */
    private static JsonObject[] product(Store store, int id) {
        JsonObject p = store.find("Products", "ProductID", id);
        if (p != null) return new JsonObject[] {p, null};
        for (JsonElement e : store.list("Products"))
            if (e.getAsJsonObject().has("Variants"))
                for (JsonElement v : e.getAsJsonObject().getAsJsonArray("Variants"))
                    if (num(v.getAsJsonObject(), "ProductID", 0) == id) return new JsonObject[] {e.getAsJsonObject(), v.getAsJsonObject()};
        throw new GymServer.ApiError(404, "ProductID " + id + " not found.");
    }

    /** Whether a gift card offers this value: its minimum price, one of its listed values, or a custom price within its limits. */
    private static boolean offered(JsonObject card, BigDecimal price) {
        if (price.compareTo(money(card, "MinimumPriceIncludingTax")) == 0) return true;
        JsonArray values = card.getAsJsonArray("GiftCardPriceList");
        if (values != null) for (JsonElement v : values) if (price.compareTo(money(v.getAsJsonObject(), "Price")) == 0) return true;
        return bool(card, "IsCustomPrice") && price.compareTo(money(card, "MinimumCustomPrice")) >= 0
                && price.compareTo(money(card, "MaximumCustomPrice")) <= 0;
    }

    /**
     * Records a purchase: prices the lines, applies the promo rule, checks that the payment modes cover the total
     * (gift card against its balance, reward points against the member's points, a card only when the gateway
     * answered paid), takes the places, then deducts and records the sale so that it shows in the invoices.
     */
    static JsonObject sale(GymServer.Call c, JsonObject body, String category) {
        JsonObject me = c.member();
        List<JsonObject> items = new ArrayList<>(), lines = new ArrayList<>();
        JsonElement list = body.get("SaleDetailList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return refuse(-1, "The cart is empty.");
        for (JsonElement e : list.getAsJsonArray()) items.add(e.getAsJsonObject());
        BigDecimal subtotal = BigDecimal.ZERO;
        try {
            for (JsonObject item : items) {
                JsonObject l = line(c, item);
                lines.add(l);
                subtotal = subtotal.add(money(l, "ItemTotalPrice"));
            }
        } catch (GymServer.ApiError e) {
            return refuse(-e.status, e.getMessage());
        }
        JsonObject promo = null;
        int promoId = num(body, "PromoCodeID", 0);
        if (promoId > 0) {
            promo = c.store.find("PromoCodes", "PromoCodeID", promoId);
            if (promo == null || promo(c.store, str(promo, "PromoCode")) == null) return refuse(-1, "This promo code is not valid.");
        }
        BigDecimal discount = promoDiscount(promo, subtotal);
        BigDecimal total = subtotal.subtract(discount);
        return settle(c, me, body, lines, items, subtotal, discount, promo, total, category);
    }

    /** Takes the places, checks the payment, deducts and records; shared with the membership purchase. */
    static JsonObject settle(GymServer.Call c, JsonObject me, JsonObject body, List<JsonObject> lines, List<JsonObject> items,
                             BigDecimal subtotal, BigDecimal discount, JsonObject promo, BigDecimal total, String category) {
        // 1. the sale and its places (a full class or a taken slot refuses before any payment is looked at)
        JsonObject sale = new JsonObject();
        int saleId = c.store.nextId();
        sale.addProperty("SaleID", saleId);
        sale.addProperty("ReferenceNumber", "INV-" + saleId);
        sale.addProperty("CreationDate", LocalDate.now().toString());
        sale.addProperty("CustomerID", num(me, "CustomerID", 0));
        sale.addProperty("BranchID", c.branchId());
        sale.addProperty("SaleCategory", category);
        int before = c.store.list("Bookings").size();
        for (int i = 0; i < lines.size(); i++) {
            JsonObject l = lines.get(i), item = items.get(i);
            int type = num(l, "ItemTypeID", 0);
            JsonObject refused = type == BookingHandlers.CLASS ? BookingHandlers.bookClass(c, item, sale, l)
                    : type == BookingHandlers.SERVICE ? BookingHandlers.bookService(c, item, sale, l) : null;
            if (refused != null) {
                JsonArray bookings = c.store.list("Bookings");
                while (bookings.size() > before) bookings.remove(bookings.size() - 1);
                return refused;
            }
        }
        // 2. payment covers the total (refused: the places taken above are given back)
        List<Runnable> deductions = new ArrayList<>();
        JsonArray paid = new JsonArray();
        JsonObject refusedPayment = payments(c, me, body, total, deductions, paid);
        if (refusedPayment != null) {
            JsonArray bookings = c.store.list("Bookings");
            while (bookings.size() > before) bookings.remove(bookings.size() - 1);
            return refusedPayment;
        }

        // 3. deduct and record
        deductions.forEach(Runnable::run);
        for (int i = 0; i < lines.size(); i++) {
            JsonObject l = lines.get(i);
            int type = num(l, "ItemTypeID", 0), qty = num(l, "ItemQty", 1);
            if (type == PRODUCT) {
                // the product's stock, and the sold variant's (size's) own
                for (JsonObject p : product(c.store, num(l, "ItemID", 0)))
                    if (p != null) p.addProperty("Stock", num(p, "Stock", 0) - qty);
            } else if (type == GIFT_CARD) {
                JsonObject tpl = c.store.find("GiftCards", "GiftCardID", num(l, "ItemID", 0));
                JsonArray codes = new JsonArray();
                for (int q = 0; q < qty; q++) {
                    JsonObject g = new JsonObject();
                    int id = c.store.nextId();
                    g.addProperty("CustomerGiftCardID", id);
                    g.addProperty("GiftCardID", num(tpl, "GiftCardID", 0));
                    g.addProperty("GiftCardName", str(tpl, "GiftCardName"));
                    g.addProperty("GiftCardCode", "GC-" + saleId + "-" + id);
                    g.addProperty("Balance", l.has("SaleGiftCardModel") ? money(l, "ItemPricePerUnit") : money(tpl, "Value"));
                    g.addProperty("CustomerID", num(me, "CustomerID", 0));
                    g.addProperty("ExpiryDate", LocalDate.now().plusYears(1).toString());
                    g.addProperty("ActivationDate", LocalDate.now().toString());
                    g.addProperty("GiftCardStatusTypeID", 1);   // active, as the seed's cards (the checkout's gift card tab reads it)
                    g.addProperty("Suspended", false);
                    JsonObject to = items.get(i).getAsJsonObject("SaleGiftCardModel");
                    if (to != null) g.add("Recipient", to);
                    c.store.list("CustomerGiftCards").add(g);
                    codes.add(str(g, "GiftCardCode"));
                }
                l.add("GiftCardCodes", codes);
            }
        }
        sale.add("SaleDetailList", Store.array(lines));
        sale.addProperty("SubTotal", subtotal);
        sale.addProperty("DiscountAmount", discount);
        sale.addProperty("PromoCode", promo == null ? null : str(promo, "PromoCode"));
        sale.addProperty("TotalAmount", total);
        sale.addProperty("AmountPaid", total);
        sale.add("PaymentModes", paid);
        sale.addProperty("StatusTypeID", 1);
        sale.addProperty("StatusTypeName", "Paid");
        sale.addProperty("SaleInvoiceID", 0);   // the purchases list keeps sales without a separate invoice (0)
        sale.addProperty("TotalDue", BigDecimal.ZERO);
        sale.addProperty("BalanceAmount", BigDecimal.ZERO);
        c.store.list("Sales").add(sale);
        // reward points earned on what was paid in money
        JsonObject program = c.store.root.getAsJsonObject("RewardProgram");
        if (bool(me, "IsRewardProgramOptIn") && program != null) {
            int earned = total.multiply(money(program, "PointsPerCurrency")).intValue();
            me.addProperty("RewardPoints", num(me, "RewardPoints", 0) + earned);
            sale.addProperty("RewardPointsEarned", earned);
        }
        JsonObject r = new JsonObject();
        r.addProperty("SaleId", saleId);
        r.addProperty("CustomerId", num(me, "CustomerID", 0));
        r.addProperty("PaymentId", saleId);
        r.addProperty("CustomerPaymentGatewayId", num(body.getAsJsonObject("PaymentMode"), "CustomerPaymentGatewayID", 0));
        r.addProperty("IsSavedCard", false);
        r.addProperty("IsSaveInstrument", false);
        r.addProperty("IsAuthenticationRequired", false);
        r.addProperty("PaymentAuthorizationID", paid.size() > 0 ? num(paid.get(paid.size() - 1).getAsJsonObject(), "PaymentAuthorizationID", 0) : 0);
        r.addProperty("ReferenceNumber", str(sale, "ReferenceNumber"));
        r.addProperty("TotalAmount", total);
        r.addProperty("DiscountAmount", discount);
        r.add("SaleDetailList", sale.get("SaleDetailList"));
        return ok(r);
    }

    /**
     * Whether the payment modes cover the total: a gift card against its balance, reward points against the member's
     * points, a card only with an authorisation the gateway answered paid. Fills the deductions to make; a refusal is returned.
     */
    private static JsonObject payments(GymServer.Call c, JsonObject me, JsonObject body, BigDecimal total,
                                       List<Runnable> deductions, JsonArray paid) {
        BigDecimal covered = BigDecimal.ZERO;
        List<JsonObject> modes = new ArrayList<>();
        if (body.get("PaymentModes") != null && body.get("PaymentModes").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("PaymentModes")) modes.add(e.getAsJsonObject());
        int points = num(me, "RewardPoints", 0);
        java.util.Map<JsonObject, BigDecimal> cardUse = new java.util.IdentityHashMap<>();
        for (JsonObject m : modes) {
            int gw = num(m, "PaymentGatewayID", 0);
            BigDecimal amount = money(m, "Amount");
            if (amount.signum() <= 0) continue;
            if (gw == GATEWAY_GIFT_CARD) {
                JsonObject card = c.store.find("CustomerGiftCards", "CustomerGiftCardID", num(m, "CustomerGiftCardID", 0));
                if (card == null) card = issuedCard(c.store, str(m, "GiftCardCode"));
                if (card == null) return refuse(-404, "Gift card not found.");
                BigDecimal left = money(card, "Balance").subtract(cardUse.getOrDefault(card, BigDecimal.ZERO));
                if (left.compareTo(amount) < 0) return refuse(-51, "The gift card balance is " + left + ".");
                cardUse.merge(card, amount, BigDecimal::add);
                final JsonObject g = card;
                deductions.add(() -> g.addProperty("Balance", money(g, "Balance").subtract(amount)));
            } else if (gw == GATEWAY_REWARD_POINTS) {
                int use = num(m, "RedemptionRewardPoints", 0);
                BigDecimal worth = ContentHandlers.pointsWorth(c.store, use);
                if (use > points) return refuse(-52, "Only " + points + " reward points are available.");
                if (use > num(c.store.root.getAsJsonObject("RewardProgram"), "MaximumPointsRedeemLimit", Integer.MAX_VALUE))
                    return refuse(-52, "At most " + num(c.store.root.getAsJsonObject("RewardProgram"), "MaximumPointsRedeemLimit", 0) + " points can be redeemed at once.");
                if (use < num(c.store.root.getAsJsonObject("RewardProgram"), "MinimumPointsRequiredtoRedeem", 0))
                    return refuse(-52, "At least " + num(c.store.root.getAsJsonObject("RewardProgram"), "MinimumPointsRequiredtoRedeem", 0) + " points are needed to redeem.");
                if (worth.compareTo(amount) < 0) return refuse(-52, use + " points are worth " + worth + ".");
                points -= use;
                deductions.add(() -> me.addProperty("RewardPoints", num(me, "RewardPoints", 0) - use));
            } else {
                String ref = str(m, "PaymentAuthorizationID");
                if (ref == null || !c.store.paidAuthorizations.contains(ref)) return unpaid();
                deductions.add(() -> c.store.paidAuthorizations.remove(ref));
            }
            covered = covered.add(amount);
            JsonObject p = new JsonObject();
            p.addProperty("PaymentAuthorizationID", num(m, "PaymentAuthorizationID", 0));
            p.addProperty("PaymentGatewayID", gw);
            p.addProperty("Amount", amount);
            paid.add(p);
        }
        if (covered.compareTo(total) < 0) {
            // A purchase sent without PaymentModes pays in one step (PaymentMode with a gateway, as the membership purchase
            // does): paid only when the switch is on. Payment modes the app sent are all it pays: nothing is added to them.
            JsonObject single = body.has("PaymentMode") && body.get("PaymentMode").isJsonObject() ? body.getAsJsonObject("PaymentMode") : null;
            if (single == null || num(single, "PaymentGatewayID", 0) == 0 || !modes.isEmpty()) return refuse(-53, "The payment does not cover the total of " + total + ".");
            if (!c.store.gatewayPaid) return unpaid();
            JsonObject p = new JsonObject();
            p.addProperty("PaymentGatewayID", num(single, "PaymentGatewayID", 0));
            p.addProperty("Amount", total.subtract(covered));
            paid.add(p);
        }
        return null;
    }
}
