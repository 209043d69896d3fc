// Stand-in for the gym backend: CustomerAuthentication, Customer and Home controllers.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.backend.GymServer.ok;
import static stubs.backend.GymServer.refuse;
import static stubs.backend.Store.bool;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;
import static stubs.backend.Store.without;

final class AccountHandlers {

    private AccountHandlers() { }

    static void register(GymServer s) {
        s.on("POST", "CustomerAuthentication/Login", AccountHandlers::login);
        s.on("POST", "CustomerAuthentication/ForgotPassword", c -> {
            JsonObject cust = byEmail(c.store, str(c.body(), "Email"));
            return cust == null ? refuse(-31, "No account with this email.") : ok("A reset link has been sent to " + str(cust, "Email") + ".");
        });
        s.on("GET", "CustomerAuthentication/AppVersion", c -> ok(new JsonPrimitive(str(c.store.company, "AppVersion"))));
        s.on("GET", "CustomerAuthentication/GetCompanyCode", c -> {
            if (c.qInt("companyID", -1) != num(c.store.company, "CompanyID", 0)) return refuse(204, "No company found.");
            JsonObject r = new JsonObject();
            r.addProperty("CompanyCode", str(c.store.company, "CompanyCode"));
            return ok(r);
        });

        s.on("GET", "Home/Setting", AccountHandlers::companySetting);
        s.on("GET", "Home/BranchSetting", c -> {
            // the company's settings (permissions, social media, part payment), then the branch's own
            JsonObject r = c.store.company.getAsJsonObject("Setting").deepCopy();
            if (c.branch.has("Setting")) {
                for (Map.Entry<String, JsonElement> e : c.branch.getAsJsonObject("Setting").entrySet()) r.add(e.getKey(), e.getValue());
            }
            r.addProperty("BranchID", c.branchId());
            r.addProperty("ISOCode", str(c.store.company, "ISOCode"));
            if (c.customer != null) r.add("CustomerRewardProgramFundamentals", ContentHandlers.rewardFundamentals(c));
            return ok(r);
        });
        s.on("GET", "Home/Featured", c -> {
            JsonObject r = new JsonObject();
            r.add("ClassList", Store.array(BookingHandlers.occurrences(c, java.time.LocalDate.now(), java.time.LocalDate.now().plusDays(7), false)));
            JsonArray plans = new JsonArray();
            for (JsonObject m : c.store.where("MembershipTypes", m -> bool(m, "IsFeatured"))) plans.add(MembershipHandlers.listed(c, m));
            r.add("MembershipList", plans);
            r.add("ProductList", Store.array(c.store.where("Products", p -> bool(p, "IsFeatured"))));
            return ok(r);
        });
        s.on("GET", "Home/GetMemberMemberships", c -> ok(Store.array(listView(c, memberMemberships(c, false)))));
        s.on("POST", "Home/SaveDefaultMembership", c -> {
            int id = c.param(0), me = c.memberId();
            JsonObject chosen = null;
            for (JsonObject m : c.store.where("CustomerMemberships", m -> num(m, "CustomerID", 0) == me)) {
                boolean is = num(m, "CustomerMembershipID", 0) == id || (chosen == null && num(m, "MembershipID", 0) == id);
                if (is) chosen = m;
            }
            if (chosen == null) return refuse(-404, "Membership not found.");
            for (JsonObject m : c.store.where("CustomerMemberships", m -> num(m, "CustomerID", 0) == me))
                m.addProperty("IsDefaultCustomerMembership", m == chosen);
            return ok("Default membership saved.");
        });
        s.on("GET", "Home/GetMemberCapacity", c -> {
            c.member();
            JsonObject m = new JsonObject();
            m.addProperty("MemberTotalCapacity", num(c.branch.getAsJsonObject("Setting"), "MemberTotalCapacity", 0));
            m.addProperty("MemberCurrentCapacity", num(c.branch, "MembersCheckedIn", 0));
            JsonObject r = ok((JsonElement) null);
            r.remove("Result");
            r.add("Model", m);
            return r;
        });

        s.on("GET", "Customer/BasicInfo", c -> {
            JsonObject me = c.member();
            JsonObject r = without(me, "Password", "NotificationTokens", "Preferences");
            r.addProperty("HasMembership", !memberMemberships(c, false).isEmpty());
            r.add("CustomerRewardProgramFundamentals", ContentHandlers.rewardFundamentals(c));
            int me2 = c.memberId();
            for (String k : GymServer.list("ClassNoShowCount", "ClassLateCancellationCount", "ServiceNoShowCount", "ServiceLateCancellationCount")) {
                int type = k.startsWith("Class") ? BookingHandlers.CLASS : BookingHandlers.SERVICE;
                String status = k.contains("NoShow") ? "No show" : "Late cancellation";
                r.addProperty(k, c.store.where("Bookings", b -> num(b, "CustomerID", 0) == me2 && num(b, "ItemTypeID", 0) == type
                        && status.equals(str(b, "AttendanceStatus"))).size());
            }
            r.addProperty("IsAllowPartPaymentOnWidget", false);
            r.addProperty("MobileAccessId", me2);
            return ok(r);
        });
        s.on("POST", "Customer/SaveNotificationToken", c -> {
            JsonObject me = c.member();
            if (!me.has("NotificationTokens")) me.add("NotificationTokens", new JsonArray());
            JsonObject t = c.body().deepCopy();
            t.addProperty("AppTypeID", c.qInt("appTypeID", 0));
            t.addProperty("AppSourceTypeID", c.qInt("appSourceTypeID", 0));
            me.getAsJsonArray("NotificationTokens").add(t);
            return ok("Token saved.");
        });
        s.on("POST", "Customer/Logout", c -> {
            int me = c.memberId();
            c.store.tokens.values().removeIf(id -> id == me);
            return ok("Logged out.");
        });
        s.on("GET", "Customer/Profile", c -> ok(without(c.member(), "Password", "NotificationTokens", "Preferences")));
        s.on("POST", "Customer/Profile/Update", c -> {
            JsonObject me = c.member();
            for (Map.Entry<String, JsonElement> e : c.body().entrySet()) {
                String k = e.getKey();
                if (k.equals("CustomerID") || k.equals("Password") || k.equals("Email") && !validEmail(e.getValue())) continue;
                me.add(k, e.getValue());
            }
            // each address's country is sent as its id: named as the served countries name it;
            // the member's own address fields are their home address (AddressTypeID 1)
            if (me.has("CustomerAddress") && me.get("CustomerAddress").isJsonArray()) {
                for (JsonElement a : me.getAsJsonArray("CustomerAddress")) {
                    for (JsonElement country : c.store.root.getAsJsonObject("LocationInfo").getAsJsonArray("CountryList")) {
                        if (num(country.getAsJsonObject(), "CountryID", 0) != num(a.getAsJsonObject(), "CountryID", -1)) continue;
                        a.getAsJsonObject().add("CountryName", country.getAsJsonObject().get("CountryName"));
                        a.getAsJsonObject().add("CountryCode", country.getAsJsonObject().get("ISOCode"));
                    }
                    if (num(a.getAsJsonObject(), "AddressTypeID", 0) != 1) continue;
                    for (String k : GymServer.list("Address1", "Address2", "CityName", "StateCountyName", "PostCode", "CountryID", "CountryName"))
                        if (a.getAsJsonObject().has(k)) me.add(k, a.getAsJsonObject().get(k));
                }
            }
            return ok("Profile updated.");
        });
        // the member's row of the Preferences table (PreferencesResult names); none yet: nothing allowed
        s.on("GET", "Customer/Preferences", c -> {
            JsonObject mine = c.store.find("Preferences", "CustomerID", c.memberId());
            return ok(mine == null ? new JsonObject() : without(mine, "CustomerID"));
        });
        s.on("POST", "Customer/Preferences", c -> {
            int me = c.memberId();
            JsonObject mine = c.store.find("Preferences", "CustomerID", me);
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("CustomerID", me);
                c.store.list("Preferences").add(mine);
            }
            for (Map.Entry<String, JsonElement> e : c.body().entrySet())
                if (!e.getKey().equals("CustomerID")) mine.add(e.getKey(), e.getValue());
            return ok("Preferences saved.");
        });
        s.on("GET", "Customer/Verify", c -> {
            JsonObject r = new JsonObject();
            JsonObject cust = byEmail(c.store, c.q("email"));
            r.addProperty("IsCustomerExist", cust != null);
            r.addProperty("CustomerID", cust == null ? 0 : num(cust, "CustomerID", 0));
            return ok(r);
        });
        s.on("POST", "Customer/ChangePassword", c -> {
            JsonObject me = c.member(), b = c.body();
            if (!str(me, "Password").equals(str(b, "OldPassword"))) return refuse(-31, "The current password is wrong.");
            String next = str(b, "NewPassword");
            if (next == null || next.length() < 3) return refuse(-1, "The new password is too short.");
            me.addProperty("Password", next);
            return ok("Password changed.");
        });
        s.on("POST", "Customer/UploadImage", c -> {
            JsonObject me = c.member();
            String img = str(c.body(), "Image");
            if (img == null || img.isEmpty()) return refuse(-1, "No image.");
            me.addProperty("ProfileImage", img);
            me.addProperty("ImagePath", "customer/" + num(me, "CustomerID", 0) + "/profile.jpg");
            return ok("Image uploaded.");
        });
        s.on("POST", "Customer/SwitchCompany", c -> {
            c.member();
            return ok(Store.array(List.of(companyEntry(c.store.company))));
        });
        s.on("GET", "Customer/Fundamental", c -> ok(c.store.root.get("LocationInfo")));
        // the bank details forms take only MessageCode 1 as success for this call
        s.on("GET", "Customer/GetPaymentGatewaySchemeAndCountries", c -> GymServer.envelope(1, "Success", c.store.root.get("GatewaySchemeAndCountries")));
        s.on("POST", "Customer/UpdateCustomerCheckInStatus", BookingHandlers::checkIn);
    }

    private static JsonObject login(GymServer.Call c) {
        JsonObject b = c.body();
        JsonObject cust = byEmail(c.store, str(b, "Email"));
        String password = str(b, "Password");
        if (cust == null || password == null || !password.equals(str(cust, "Password")))
            return refuse(-31, "Invalid email or password.");
        if (bool(cust, "IsSuspended")) return refuse(-14, "Account suspended.");
        if (bool(cust, "IsInactive")) return refuse(-45, "Inactive customer.");
        JsonObject token = new JsonObject();
        token.addProperty("AccessToken", c.store.issueToken(num(cust, "CustomerID", 0)));
        token.addProperty("TokenType", "bearer");
        token.addProperty("ExpiresIn", 86400);
        JsonObject r = new JsonObject();
        r.add("Token", token);
        r.addProperty("CustomerID", num(cust, "CustomerID", 0));
        r.addProperty("Email", str(cust, "Email"));
        r.addProperty("FirstName", str(cust, "FirstName"));
        r.addProperty("LastName", str(cust, "LastName"));
        JsonArray companies = new JsonArray();
        companies.add(companyEntry(c.store.company));
        r.add("CompanyList", companies);
        return ok(r);
    }

    private static JsonObject companyEntry(JsonObject company) {
        JsonObject e = new JsonObject();
        for (String k : GymServer.list("CompanyID", "CompanyName", "CompanyCode", "ISOCode", "ImagePath")) e.add(k, company.get(k));
        return e;
    }

    private static JsonObject companySetting(GymServer.Call c) {
        JsonObject co = c.store.company;
        JsonObject r = co.has("Setting") ? co.getAsJsonObject("Setting").deepCopy() : new JsonObject();
        for (String k : GymServer.list("CompanyID", "CompanyName", "CompanyCode", "ISOCode", "ImagePath", "CompanyPackageID"))
            r.add(k, co.get(k));
        JsonArray branches = new JsonArray();
        for (JsonElement e : c.store.list("Branches")) branches.add(without(e.getAsJsonObject(), "Setting", "MembersCheckedIn"));
        r.add("BranchList", branches);
        r.addProperty("HasMembership", c.customer != null && !memberMemberships(c, false).isEmpty());
        return ok(r);
    }

    /** Memberships as the membership lists show them (MembershipListResult names). */
    static List<JsonElement> listView(GymServer.Call c, List<JsonElement> memberships) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : memberships) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.add("MembershipStartDate", o.remove("StartDate"));
            o.add("MembershipEndDate", o.remove("EndDate"));
            JsonObject type = c.store.find("MembershipTypes", "MembershipID", num(o, "MembershipID", 0));
            o.addProperty("MembershipTypeName", type != null && bool(type, "ShowAsPackage") ? "Package" : "Membership");
            JsonObject br = c.store.branch(String.valueOf(num(o, "BranchId", 0)));
            o.addProperty("BranchCode", br == null ? null : str(br, "BranchCode"));
            for (String k : GymServer.list("CompanyID", "CompanyName", "CompanyCode")) o.add(k, c.store.company.get(k));
            out.add(o);
        }
        return out;
    }

    /** The member's memberships (all branches; activeOnly keeps the active ones). */
    static List<JsonElement> memberMemberships(GymServer.Call c, boolean activeOnly) {
        int me = c.memberId();
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject m : c.store.where("CustomerMemberships", m -> num(m, "CustomerID", 0) == me))
            if (!activeOnly || num(m, "MembershipStatusTypeID", 0) == 1) out.add(m);
        return out;
    }

    static JsonObject byEmail(Store store, String email) {
        if (email == null) return null;
        for (JsonObject o : store.where("Customers", o -> email.trim().equalsIgnoreCase(str(o, "Email")))) return o;
        return null;
    }

    private static boolean validEmail(JsonElement e) {
        return e instanceof JsonPrimitive && e.getAsString().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
