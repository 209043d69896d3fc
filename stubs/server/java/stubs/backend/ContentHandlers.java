// Stand-in for the gym backend: notifications, reward program and referrals, web pages, customer forms,
// pop-ups, videos and door access.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubs.backend.GymServer.ok;
import static stubs.backend.GymServer.page;
import static stubs.backend.GymServer.refuse;
import static stubs.backend.Store.bool;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

final class ContentHandlers {

    private ContentHandlers() { }

    /**
     * The playlists, each with only the videos that carry, for every custom filter with picked
     * options (CustomFilterOptionIDs of the post), one of those options; a filter leaves out the
     * playlists it empties.
     */
    private static List<JsonElement> playlists(Store store, JsonObject post) {
        Set<String> picked = new HashSet<>();
        if (post.has("CustomFilterOptionIDs")) post.getAsJsonArray("CustomFilterOptionIDs").forEach(id -> picked.add(id.getAsString()));
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement p : store.list("Playlists")) {
            JsonObject playlist = p.getAsJsonObject().deepCopy();
            JsonArray videos = new JsonArray();
            for (JsonElement v : playlist.getAsJsonArray("VideoList")) if (matches(store, v.getAsJsonObject(), picked)) videos.add(v);
            playlist.add("VideoList", videos);
            if (picked.isEmpty() || videos.size() > 0) out.add(playlist);
        }
        return out;
    }

    private static boolean matches(Store store, JsonObject video, Set<String> picked) {
        Set<String> own = new HashSet<>();
        if (video.has("CustomFilterOptionIDs")) video.getAsJsonArray("CustomFilterOptionIDs").forEach(id -> own.add(id.getAsString()));
        for (JsonElement f : store.root.getAsJsonObject("VideoFilters").getAsJsonArray("CustomFilters")) {
            boolean asked = false, hit = false;
            for (JsonElement o : f.getAsJsonObject().getAsJsonArray("CustomFilerOptions")) {
                String id = str(o.getAsJsonObject(), "CustomFilterOptionID");
                if (picked.contains(id)) { asked = true; hit |= own.contains(id); }
            }
            if (asked && !hit) return false;
        }
        return true;
    }

    static void register(GymServer s) {
        s.on("GET", "CustomerAppNotification/ViewAll", c -> {
            int me = c.memberId();
            List<JsonElement> out = new ArrayList<>(c.store.where("Notifications", n -> num(n, "CustomerID", 0) == me));
            java.util.Collections.reverse(out);
            return page(c, out);
        });
        s.on("GET", "CustomerReferral/ViewAll", c -> {
            int me = c.memberId();
            return page(c, new ArrayList<>(c.store.where("Referrals", r -> num(r, "ReferrerCustomerID", 0) == me)));
        });
        s.on("GET", "CustomerRewardProgram/RewardProgramPoints", c -> {
            JsonObject me = self(c);
            JsonObject r = rewardFundamentals(c);
            r.addProperty("CustomerID", num(me, "CustomerID", 0));
            r.addProperty("PointsValue", pointsWorth(c.store, num(me, "RewardPoints", 0)));
            return ok(r);
        });
        s.on("POST", "CustomerRewardProgram/FundamentalsForWidgetAndPOS", c -> {
            self(c);
            return ok(rewardFundamentals(c));
        });
        s.on("GET", "Membership/GetRewardProgramHtmlTemplate", c -> {
            JsonObject p = c.store.root.getAsJsonObject("RewardProgram");
            if (c.param(0) != num(p, "RewardProgramID", 0)) return refuse(-404, "Reward program not found.");
            JsonObject r = new JsonObject();
            r.addProperty("RewardProgramID", num(p, "RewardProgramID", 0));
            r.addProperty("RewardProgramName", str(p, "RewardProgramName"));
            r.addProperty("Description", str(p, "HtmlTemplate"));
            return ok(r);
        });
        s.on("GET", "Membership/RewardProgramOptIn", c -> {
            JsonObject me = c.member();
            if (bool(me, "IsRewardProgramOptIn")) return refuse(-2, "You are already in the reward program.");
            me.addProperty("IsRewardProgramOptIn", true);
            me.addProperty("RewardPoints", num(me, "RewardPoints", 0) + num(c.store.root.getAsJsonObject("RewardProgram"), "JoiningPoints", 0));
            return ok(rewardFundamentals(c));
        });

        s.on("GET", "Home/GetWidgetCustomPageContent", c -> ok(c.store.require("WebPages", "ZentadexWidgetPageID", c.qInt("ZentadexWidgetPageID", 0))));
        s.on("GET", "CustomerForm/ViewAll", c -> {
            // The forms the member was asked for (their form queries), each with the query it opens with
            // (FormQueryID, FormQueryTypeID 1) and its status: FormStatusId 1 once submitted, else 0.
            int me = c.memberId();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject q : c.store.where("FormQueries", q -> num(q, "CustomerID", 0) == me))
                for (JsonElement asked : q.getAsJsonArray("CustomerForms")) {
                    int formId = num(asked.getAsJsonObject(), "CustomerFormID", 0);
                    JsonObject f = c.store.require("CustomerForms", "CustomerFormID", formId).deepCopy();
                    f.addProperty("FormStatusId", submitted(c.store, me, formId) ? 1 : 0);
                    f.add("FormQueryID", q.get("FormQueryID"));
                    f.addProperty("FormQueryTypeID", 1);
                    out.add(f);
                }
            return page(c, out);
        });
        s.on("GET", "CustomerForm/Fundamental", c -> ok(c.store.list("CustomerForms")));
        s.on("POST", "CustomerForm/QueryFormRequest", c -> {
            // The forms the member still has to fill in before the items asked about (CustomerFormQuery) can be used.
            // None: MessageCode 0. Else the query is kept with its forms and its id (a string) is the Result.
            int me = c.memberId();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject f : c.store.where("CustomerForms", f -> bool(f, "Mandatory")))
                if (!submitted(c.store, me, num(f, "CustomerFormID", 0)))
                    out.add(f);
            if (out.isEmpty()) return GymServer.envelope(0, "No form to fill in.", null);
            JsonObject q = c.body().deepCopy();
            q.addProperty("FormQueryID", String.valueOf(c.store.nextId()));
            q.addProperty("CustomerID", me);
            q.add("CustomerForms", Store.array(out));
            c.store.list("FormQueries").add(q);
            return ok(q.get("FormQueryID"));
        });
        s.on("GET", "WidgetPopUps/GetAllPopUps", c -> {
            int pageId = c.qInt("pageID", 0);
            return ok(Store.array(c.store.where("PopUps", p -> pageId == 0 || num(p, "PageID", 0) == pageId)));
        });

        s.on("POST", "CustomerVideo/ViewAll", c -> { c.member(); return page(c, playlists(c.store, c.body())); });
        s.on("GET", "CustomerVideo/SearchFundamental", c -> ok(c.store.root.get("VideoFilters")));
        s.on("GET", "CustomerVideo/GetPlayListCustomFilter", c -> ok(c.store.root.getAsJsonObject("VideoFilters").get("CustomFilters")));
        s.on("POST", "CustomerVideo/ViewPlayListVideos", c -> {
            c.member();
            JsonObject p = c.store.require("Playlists", "PlaylistID", num(c.body(), "PlayListID", 0));
            return ok(p.get("VideoList"));
        });
        s.on("POST", "CustomerVideo/SaveVideoStats", c -> {
            JsonObject st = c.body().deepCopy();
            st.addProperty("CustomerID", c.memberId());
            c.store.list("VideoStats").add(st);
            // The like is kept on the video, where the playlists answer it from.
            for (JsonElement p : c.store.list("Playlists"))
                for (JsonElement v : p.getAsJsonObject().getAsJsonArray("VideoList"))
                    if (num(v.getAsJsonObject(), "VideoID", 0) == num(st, "VideoID", 0)) v.getAsJsonObject().add("Favourit", st.get("Favourit"));
            return ok("Saved.");
        });

        s.on("POST", "DoorAccess/CustomerOnlineAuthentication", c -> {
            boolean allowed = !AccountHandlers.memberMemberships(c, true).isEmpty();
            JsonObject r = new JsonObject();
            r.addProperty("IsAccessAllowed", allowed);
            r.add("DoorID", c.body().get("DoorID"));
            return allowed ? ok(r) : refuse(-403, "No active membership gives access to this door.");
        });
        s.on("POST", "DoorAccess/MarkAttendance", c -> {
            if (AccountHandlers.memberMemberships(c, true).isEmpty()) return refuse(-403, "No active membership gives access to this door.");
            JsonObject a = c.body().deepCopy();
            a.addProperty("CustomerID", c.memberId());
            a.addProperty("BranchID", c.branchId());
            a.addProperty("AttendanceDate", LocalDate.now().toString());
            c.store.list("Attendance").add(a);
            c.branch.addProperty("MembersCheckedIn", num(c.branch, "MembersCheckedIn", 0) + 1);
            return ok("Attendance marked.");
        });
    }

    /** The member named in the path must be the logged-in one. */
    private static JsonObject self(GymServer.Call c) {
        JsonObject me = c.member();
        if (!c.params.isEmpty() && c.param(0) != num(me, "CustomerID", 0)) throw new GymServer.ApiError(403, "Not your account.");
        return me;
    }

    /** Whether the member has submitted that form (FormSubmissions). */
    private static boolean submitted(Store store, int customerId, int formId) {
        return !store.where("FormSubmissions", x -> num(x, "CustomerID", 0) == customerId && num(x, "CustomerFormID", 0) == formId).isEmpty();
    }

    static JsonObject rewardFundamentals(GymServer.Call c) {
        JsonObject p = c.store.root.getAsJsonObject("RewardProgram"), me = c.member();
        JsonObject r = new JsonObject();
        r.addProperty("RewardProgramID", num(p, "RewardProgramID", 0));
        r.addProperty("CustomerRewardProgramID", bool(me, "IsRewardProgramOptIn") ? num(me, "CustomerID", 0) : 0);
        r.addProperty("RewardProgramStatusTypeID", bool(me, "IsRewardProgramOptIn") ? 1 : 0);
        r.addProperty("PointsBalance", num(me, "RewardPoints", 0));
        r.addProperty("SkippedRewardProgramID", 0);
        for (String k : GymServer.list("RewardProgramRedemptionPoints", "RewardProgramRedemptionValue", "MinimumPointsRequiredtoRedeem", "MaximumPointsRedeemLimit"))
            r.add(k, p.get(k));
        return r;
    }

    /** What points are worth: RewardProgramRedemptionValue for each RewardProgramRedemptionPoints points. */
    static java.math.BigDecimal pointsWorth(Store store, int points) {
        JsonObject p = store.root.getAsJsonObject("RewardProgram");
        return Store.money(p, "RewardProgramRedemptionValue").multiply(java.math.BigDecimal.valueOf(points))
                .divide(java.math.BigDecimal.valueOf(Math.max(1, num(p, "RewardProgramRedemptionPoints", 1))), 2, java.math.RoundingMode.DOWN);
    }
}
