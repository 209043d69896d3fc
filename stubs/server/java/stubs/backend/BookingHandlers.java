// Stand-in for the gym backend: Class, WaitList and Service controllers, the member's bookings and their
// cancellation, check-in and rescheduling. Places are counted from the bookings held in memory.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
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

final class BookingHandlers {

    static final int CLASS = 1, SERVICE = 2;
    static final int BOOKED = 1, CANCELLED = 2;
    /** WaitListStatusTypeIDs as the app's waitlist filter names them: 1 All, 2 Added to Waitlist, 3 Available to Book. */
    static final int ALL = 1, ADDED = 2, AVAILABLE = 3;
    /** Resource group types of a service segment (the app's AppConstants: 1 staff, 3 asset, others facility). */
    static final int STAFF = 1, FACILITY = 2;
    /** The MessageCode of a booking refused because the class is full; the answer offers the waitlist. */
    static final int CLASS_FULL = -40;

    private BookingHandlers() { }

    static void register(GymServer s) {
        s.on("GET", "Class/ViewAllClasses", c -> {
            LocalDate from = orToday(date(c.q("startDate"))), to = date(c.q("endDate"));
            if (to == null || to.isBefore(from)) to = from.plusDays(6);
            boolean events = "true".equalsIgnoreCase(c.q("ShowAsEvent"));
            List<JsonElement> days = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                final LocalDate day = d;
                List<JsonElement> list = occurrences(c, day, day, events);
                list.removeIf(o -> !matchesFilters(c, o.getAsJsonObject()));
                if (list.isEmpty()) continue;
                JsonObject g = new JsonObject();
                g.addProperty("OccurrenceDate", day.toString());
                g.add("ClassPOSList", Store.array(list));
                days.add(g);
            }
            JsonObject r = new JsonObject();
            r.add("ClassList", Store.array(paged(c, days)));
            r.addProperty("TotalRecord", days.size());
            return ok(r);
        });
        s.on("GET", "Class/Fundamental", c -> ok(classFilters(c, 0)));
        s.on("GET", "Class/ParentClassFundamental", c -> ok(classFilters(c, c.qInt("ParentClassID", 0))));
        s.on("GET", "Class/ViewClassInfo", c -> {
            JsonObject cls = c.store.require("Classes", "ClassID", c.qInt("ClassID", 0));
            LocalDate d = orToday(date(c.q("StartDate")));
            // A list of WaitListClassResult, each with its ClassData list, as the waitlist page's Book reads it.
            JsonObject r = new JsonObject();
            r.add("ClassData", Store.array(List.of(occurrence(c, cls, d))));
            return ok(Store.array(List.of(r)));
        });
        s.on("GET", "Class/GetAllPurchaseTypeRestriction", c -> ok(c.store.list("PurchaseTypeRestrictions")));
        s.on("POST", "Class/SaveNoShowCancellation", c -> {
            JsonObject b = c.body();
            JsonObject booking = myBooking(c, bookingId(b));
            if (booking == null) return refuse(-404, "Booking not found.");
            if (num(booking, "BookingStatusTypeID", 0) == CANCELLED) return refuse(-1, "This booking is already cancelled.");
            booking.addProperty("BookingStatusTypeID", CANCELLED);
            booking.addProperty("BookingStatusTypeName", "Cancelled");
            if (num(booking, "ItemTypeID", 0) == CLASS) offerPlace(c.store, num(booking, "ItemID", 0), date(str(booking, "StartDate")));
            return ok("Booking cancelled.");
        });
        s.on("POST", "Class/SaveReschedule", c -> reschedule(c, CLASS));
        s.on("POST", "Service/SaveReschedule", c -> reschedule(c, SERVICE));

        s.on("GET", "Sale/Booking", c -> {
            int me = c.memberId(), type = c.qInt("itemTypeID", 0);
            LocalDate from = date(c.q("dateFrom")), to = date(c.q("dateTo"));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject b : c.store.where("Bookings", b -> num(b, "CustomerID", 0) == me)) {
                LocalDate d = date(str(b, "StartDate"));
                if (type > 0 && num(b, "ItemTypeID", 0) != type) continue;
                if (from != null && d != null && d.isBefore(from) || to != null && d != null && d.isAfter(to)) continue;
                out.add(bookingView(b));
            }
            return page(c, out);
        });
        s.on("GET", "Sale/ViewBookingDetail", c -> {
            JsonObject b = myBooking(c, c.qInt("customerBookingID", 0));
            return b == null ? refuse(-404, "Booking not found.") : ok(bookingView(b));
        });

        s.on("POST", "WaitList/SaveWaitList", BookingHandlers::joinWaitList);
        s.on("GET", "WaitList/ViewAll", c -> {
            int me = c.memberId(), type = c.qInt("ItemTypeID", 0), status = c.qInt("WaitListStatusTypeID", ALL);
            String name = c.q("itemName");
            LocalDate from = date(c.q("dateFrom")), to = date(c.q("dateTo"));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject w : c.store.where("WaitLists", w -> num(w, "CustomerID", 0) == me)) {
                if (type > 0 && num(w, "ItemTypeID", 0) != type) continue;
                if (name != null && !name.isEmpty() && !str(w, "ItemName").toLowerCase().contains(name.toLowerCase())) continue;
                if (!requested(w, status, from, to)) continue;
                out.add(w);
            }
            return page(c, out);
        });
        s.on("GET", "WaitList/WaitListDetail", c -> {
            int id = c.param(0), me = c.memberId();
            for (JsonObject w : c.store.where("WaitLists", w -> num(w, "CustomerID", 0) == me))
                for (JsonElement it : w.getAsJsonArray("ItemList"))
                    if (num(it.getAsJsonObject(), "WaitListDetailId", 0) == id) {
                        JsonObject r = Store.without(w, "ItemList"), item = it.getAsJsonObject();
                        for (String k : item.keySet()) r.add(k, item.get(k));
                        r.addProperty("BookingType", num(w, "ItemTypeID", 0) == CLASS ? "Class" : "Service");
                        r.add("ServiceName", w.get("ItemName"));
                        r.add("ServicePackageName", item.get("PackageName"));
                        r.add("DurationValue", item.get("DurationInMinutes"));
                        r.addProperty("DurationTypeID", 1);
                        return ok(r);
                    }
            return refuse(-404, "Waitlist entry not found.");
        });
        s.on("DELETE", "WaitList/Delete", c -> {
            int me = c.memberId(), id = c.qInt("waitListID", 0), detail = c.qInt("waitListDetailID", 0);
            for (JsonObject w : c.store.where("WaitLists", w -> num(w, "CustomerID", 0) == me && num(w, "WaitListID", 0) == id)) {
                JsonArray items = w.getAsJsonArray("ItemList");
                if (detail != 0) {
                    boolean removed = false;
                    for (int i = items.size() - 1; i >= 0; i--)
                        if (num(items.get(i).getAsJsonObject(), "WaitListDetailId", 0) == detail) { items.remove(i); removed = true; }
                    if (!removed) break;
                }
                if (detail == 0 || items.size() == 0) c.store.list("WaitLists").remove(w);
                return ok("Removed from the waitlist.");
            }
            return refuse(-404, "Waitlist entry not found.");
        });

        s.on("GET", "Service/Fundamental", c -> {
            int only = c.qInt("ServiceID", 0);
            JsonObject r = new JsonObject();
            r.add("ServiceCategoryList", c.store.list("ServiceCategories"));
            // The reward program's earning rule (points for each AmountSpent), as on the classes.
            int points = c.store.root.has("RewardProgram") ? num(c.store.root.getAsJsonObject("RewardProgram"), "PointsPerCurrency", 0) : 0;
            List<JsonElement> services = new ArrayList<>();
            for (JsonObject sv : c.store.where("Services", sv -> (only == 0 || num(sv, "ServiceID", 0) == only) && inBranch(c, sv))) {
                JsonObject o = sv.deepCopy();
                o.addProperty("AmountSpent", BigDecimal.ONE);
                o.addProperty("CustomerEarnedPoints", points);
                o.addProperty("MemberBaseEarnPoints", points);
                o.addProperty("BenefitsSuspended", false);
                o.addProperty("Consumed", false);
                services.add(o);
            }
            r.add("ServiceList", Store.array(services));
            return ok(r);
        });
        s.on("GET", "Service/SegmentFundamental", c -> {
            // One segment per package; its resource groups are the service's staff (type 1) and its facilities
            // (type 2, e.g. the gym floor); the package's add-ons come beside.
            JsonObject[] found = servicePackage(c, c.qInt("servicePackageID", 0));
            int pkg = num(found[1], "ServicePackageID", 0);
            JsonArray staff = new JsonArray();
            for (JsonElement e : found[0].getAsJsonArray("StaffList")) {
                JsonObject st = e.getAsJsonObject(), r = new JsonObject();
                r.addProperty("EntityID", num(st, "StaffID", 0));
                r.addProperty("ResourceGroupTypeID", STAFF);
                r.addProperty("EntityName", str(st, "StaffFullName"));
                r.addProperty("ImagePath", str(st, "ImagePath"));
                r.addProperty("Gender", str(st, "Gender"));
                r.addProperty("Price", BigDecimal.ZERO);
                r.addProperty("AvailableCapacityOrQty", 1);
                staff.add(r);
            }
            JsonArray groups = new JsonArray();
            groups.add(resourceGroup(pkg, STAFF, "Staff", staff));
            if (found[0].has("Resources")) groups.add(resourceGroup(pkg, FACILITY, "Facility", found[0].getAsJsonArray("Resources")));
            JsonObject segment = new JsonObject();
            segment.addProperty("ServicePackageBranchSegmentID", pkg);
            segment.add("ResourceGorupList", groups);
            JsonArray segments = new JsonArray();
            segments.add(segment);
            JsonObject r = new JsonObject();
            r.add("ServicePackageBranchSegmentList", segments);
            r.add("ServicePackageAddOnList", found[1].has("AddOnList") ? found[1].get("AddOnList") : new JsonArray());
            JsonObject env = ok(r);
            env.addProperty("TotalRecord", segments.size());
            return env;
        });
        s.on("GET", "Service/StaffTimeSlot", c -> {
            JsonObject[] found = servicePackage(c, c.qInt("servicePackageID", 0));
            LocalDate d = orToday(date(c.q("serviceDate")));
            JsonObject r = new JsonObject();
            r.add("StaffWithTimeSlots", staffSlots(c, found[0], found[1], d, false));
            r.add("WaitListStaffs", "true".equalsIgnoreCase(c.q("IsWaitListAllow")) ? staffSlots(c, found[0], found[1], d, true) : new JsonArray());
            return ok(r);
        });
        s.on("POST", "Service/ResourcesFreeTimeSlots", c -> {
            JsonObject b = c.body();
            JsonObject[] found = servicePackage(c, num(b, "ServicePackageID", 0));
            int pkg = num(found[1], "ServicePackageID", 0);
            LocalDate d = orToday(date(str(b, "ServiceDate")));
            // The chosen staff member (ResourceGroupsDetail, type 1; EntityID 0 is anyone) and facility.
            int staffId = 0;
            JsonObject facility = found[0].has("Resources") ? found[0].getAsJsonArray("Resources").get(0).getAsJsonObject() : null;
            if (b.get("ResourceGroupsDetail") != null && b.get("ResourceGroupsDetail").isJsonArray())
                for (JsonElement e : b.getAsJsonArray("ResourceGroupsDetail")) {
                    JsonObject g = e.getAsJsonObject();
                    if (num(g, "ResourceGroupTypeID", 0) == STAFF) staffId = num(g, "EntityID", 0);
                }
            addOns(found[1], str(b, "ServiceAddonIDs"));
            // The start times at which that staff member (or, for anyone, the first free one) is free, each with its
            // segment's resources (ResourcesTimeSlot: StartDateTime, StartTime, EndTime, Segments).
            JsonArray slots = new JsonArray();
            java.util.Set<String> seen = new java.util.TreeSet<>();
            for (JsonElement st : staffSlots(c, found[0], found[1], d, false)) {
                if (staffId != 0 && num(st.getAsJsonObject(), "StaffID", 0) != staffId) continue;
                for (JsonElement t : st.getAsJsonObject().getAsJsonArray("TimeSlotList")) {
                    JsonObject slot = t.getAsJsonObject();
                    if (!seen.add(str(slot, "StartTime"))) continue;
                    JsonArray details = new JsonArray();
                    details.add(resourceDetail(pkg, STAFF, num(st.getAsJsonObject(), "StaffID", 0), 1));
                    if (facility != null) details.add(resourceDetail(pkg, FACILITY, num(facility, "EntityID", 0), num(facility, "AvailableCapacityOrQty", 1)));
                    JsonObject segment = new JsonObject();
                    segment.addProperty("ServicePackageBranchSegmentID", pkg);
                    segment.addProperty("DurationTypeID", num(found[1], "DurationTypeID", 1));
                    segment.addProperty("DurationValue", String.valueOf(num(found[1], "DurationValue", 60)));
                    segment.add("ResourceGroupDetails", details);
                    JsonArray segments = new JsonArray();
                    segments.add(segment);
                    JsonObject o = new JsonObject();
                    o.addProperty("StartDateTime", d + "T" + str(slot, "StartTime") + ":00");
                    o.addProperty("StartTime", str(slot, "StartTime"));
                    o.addProperty("EndTime", str(slot, "EndTime"));
                    o.add("Segments", segments);
                    slots.add(o);
                }
            }
            JsonObject r = new JsonObject();
            r.add("ResourcesFreeTimeSlots", slots);
            r.addProperty("TimeIntervalTypeID", 1);
            return ok(r);
        });
    }

    // ---- classes ----

    private static LocalDate orToday(LocalDate d) { return d == null ? LocalDate.now() : d; }

    private static boolean inBranch(GymServer.Call c, JsonObject o) {
        return !o.has("BranchID") || num(o, "BranchID", 0) == c.branchId();
    }

    /** Whether the class runs on that day: weekly (DaysOfWeek, ISO 1=Monday) or on its listed Dates. */
    static boolean runsOn(JsonObject cls, LocalDate d) {
        if (cls.has("Dates")) {
            for (JsonElement e : cls.getAsJsonArray("Dates")) if (d.equals(date(e.getAsString()))) return true;
            return false;
        }
        if (cls.has("DaysOfWeek"))
            for (JsonElement e : cls.getAsJsonArray("DaysOfWeek")) if (e.getAsInt() == d.getDayOfWeek().getValue()) return true;
        return false;
    }

    static List<JsonElement> occurrences(GymServer.Call c, LocalDate from, LocalDate to, boolean events) {
        List<JsonElement> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1))
            for (JsonObject cls : c.store.where("Classes", k -> inBranch(c, k)))
                if (bool(cls, "IsEvent") == events && runsOn(cls, d)) out.add(occurrence(c, cls, d));
        return out;
    }

    static int taken(Store store, int classId, LocalDate d) {
        return store.where("Bookings", b -> num(b, "ItemTypeID", 0) == CLASS && num(b, "ItemID", 0) == classId
                && num(b, "BookingStatusTypeID", 0) == BOOKED && d.equals(date(str(b, "StartDate")))).size();
    }

    /** One class on one day, as ClassData: places left and whether the member holds one are counted now. */
    static JsonObject occurrence(GymServer.Call c, JsonObject cls, LocalDate d) {
        JsonObject o = cls.deepCopy();
        o.remove("DaysOfWeek");
        o.remove("Dates");
        // The app reads a class's times as HH:mm:ss (DateTimeUtils.getAdjustedDate, formatTimeWithAmPm).
        for (String k : GymServer.list("StartTime", "EndTime")) if (str(cls, k) != null) o.addProperty(k, normTime(str(cls, k)) + ":00");
        int id = num(cls, "ClassID", 0), left = Math.max(0, num(cls, "AttendeeMax", 0) - taken(c.store, id, d));
        o.addProperty("OccurrenceDate", d + "T00:00:00Z");
        o.addProperty("StartDate", d.toString());
        if (!o.has("IsMembershipBenefit")) o.addProperty("IsMembershipBenefit", false);
        o.addProperty("IsBenefitsSuspended", false);
        o.addProperty("IsConsumed", false);
        o.addProperty("SpacesLeftFree", left);
        o.addProperty("IsWaitListCapacityReached", false);
        o.addProperty("ShowAsEvent", bool(cls, "IsEvent"));
        o.addProperty("TotalPrice", price(c, cls));
        if (!o.has("TotalTaxPercentage")) o.addProperty("TotalTaxPercentage", BigDecimal.ZERO);
        boolean mine = c.customer != null && !c.store.where("Bookings", b -> num(b, "ItemTypeID", 0) == CLASS
                && num(b, "ItemID", 0) == id && num(b, "CustomerID", 0) == num(c.customer, "CustomerID", 0)
                && num(b, "BookingStatusTypeID", 0) == BOOKED && d.equals(date(str(b, "StartDate")))).isEmpty();
        o.addProperty("IsAlreadyBooked", mine);
        o.addProperty("HasForm", bool(cls, "HasForm"));
        // The reward program's earning rule (points for each AmountSpent), for the points a booking earns.
        int points = c.store.root.has("RewardProgram") ? num(c.store.root.getAsJsonObject("RewardProgram"), "PointsPerCurrency", 0) : 0;
        o.addProperty("AmountSpent", BigDecimal.ONE);
        o.addProperty("CustomerEarnedPoints", points);
        o.addProperty("MemberBaseEarnPoints", points);
        // ClassData.Status: 1 open, 3 full (the lists then offer the waitlist).
        o.addProperty("Status", num(cls, "AttendeeMax", 0) > 0 && left == 0 ? 3 : 1);
        // A member whose membership covers the class books it as a benefit: the discount brings PricePerSession to MemberPrice.
        JsonObject cm = c.customer == null ? null : coveringMembership(c, cls);
        if (cm != null) {
            BigDecimal full = money(cls, "PricePerSession"), off = full.subtract(money(cls, "MemberPrice"));
            o.addProperty("IsMembershipBenefit", true);
            o.addProperty("CustomerMembershipID", num(cm, "CustomerMembershipID", 0));
            o.addProperty("DiscountPercentage", full.signum() == 0 ? BigDecimal.ZERO.setScale(2)
                    : off.multiply(BigDecimal.valueOf(100)).divide(full, 2, java.math.RoundingMode.HALF_UP));
            o.addProperty("IsFree", money(cls, "MemberPrice").signum() == 0);
        }
        return o;
    }

    /** The member's price: members with an active membership whose IncludedClassCategoryIDs hold the class's category pay MemberPrice. */
    static BigDecimal price(GymServer.Call c, JsonObject cls) {
        if (c.customer != null && coveringMembership(c, cls) != null) return money(cls, "MemberPrice");
        return money(cls, "PricePerSession");
    }

    static JsonObject coveringMembership(GymServer.Call c, JsonObject cls) {
        int me = num(c.customer, "CustomerID", 0), cat = num(cls, "ClassCategoryID", 0);
        for (JsonObject cm : c.store.where("CustomerMemberships", m -> num(m, "CustomerID", 0) == me && num(m, "MembershipStatusTypeID", 0) == 1)) {
            JsonObject type = c.store.find("MembershipTypes", "MembershipID", num(cm, "MembershipID", 0));
            if (type != null && type.has("IncludedClassCategoryIDs"))
                for (JsonElement e : type.getAsJsonArray("IncludedClassCategoryIDs")) if (e.getAsInt() == cat) return cm;
        }
        return null;
    }

    private static boolean matchesFilters(GymServer.Call c, JsonObject o) {
        for (String key : GymServer.list("ClassCategoryID", "AssignedToStaffID", "FacilityID", "ParentClassID", "ClassLevelID")) {
            int want = Math.max(c.qInt(key, 0), key.equals("AssignedToStaffID") ? c.qInt("StaffID", 0) : 0);
            if (want > 0 && num(o, key, 0) != want) return false;
        }
        return true;
    }

    private static List<JsonElement> paged(GymServer.Call c, List<JsonElement> items) {
        int size = c.qInt("PageSize", 0), number = Math.max(1, c.qInt("PageNumber", 1));
        if (size <= 0) return items;
        int from = Math.min(items.size(), (number - 1) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    private static JsonObject classFilters(GymServer.Call c, int parentId) {
        JsonObject r = new JsonObject();
        r.add("ClassCategoryList", c.store.list("ClassCategories"));
        JsonArray staff = new JsonArray(), classes = new JsonArray(), facilities = new JsonArray();
        for (JsonObject k : c.store.where("Classes", k -> inBranch(c, k) && (parentId == 0 || num(k, "ParentClassID", 0) == parentId))) {
            JsonObject st = new JsonObject();
            st.addProperty("StaffID", num(k, "AssignedToStaffID", 0));
            st.addProperty("StaffName", str(k, "AssignedToStaffName"));
            if (!staff.contains(st)) staff.add(st);
            JsonObject fa = new JsonObject();
            fa.addProperty("FacilityID", num(k, "FacilityID", 0));
            fa.addProperty("FacilityName", str(k, "FacilityName"));
            if (!facilities.contains(fa)) facilities.add(fa);
            JsonObject cl = new JsonObject();
            cl.addProperty("ClassID", num(k, "ClassID", 0));
            cl.addProperty("Name", str(k, "Name"));
            classes.add(cl);
        }
        r.add("StaffList", staff);
        r.add("FacilityList", facilities);
        r.add("ClassLevelList", c.store.list("ClassLevels"));
        r.add("ClassList", classes);
        return r;
    }

    /**
     * Takes a place in a class for the member (called by the sale). A full class is refused with the
     * waitlist offered; the refusal is the answer to send, null when the place was taken.
     */
    static JsonObject bookClass(GymServer.Call c, JsonObject item, JsonObject sale, JsonObject line) {
        JsonObject cls = c.store.find("Classes", "ClassID", num(item, "ItemID", 0));
        if (cls == null) return refuse(-404, "Class " + num(item, "ItemID", 0) + " not found.");
        LocalDate d = date(str(item, "StartDate"));
        if (d == null || !runsOn(cls, d)) return refuse(-1, str(cls, "Name") + " does not run on " + str(item, "StartDate") + ".");
        int id = num(cls, "ClassID", 0), me = c.memberId();
        if (!c.store.where("Bookings", b -> num(b, "ItemTypeID", 0) == CLASS && num(b, "ItemID", 0) == id && num(b, "CustomerID", 0) == me
                && num(b, "BookingStatusTypeID", 0) == BOOKED && d.equals(date(str(b, "StartDate")))).isEmpty())
            return refuse(-2, "You have already booked " + str(cls, "Name") + " on " + d + ".");
        if (num(cls, "AttendeeMax", 0) - taken(c.store, id, d) < Math.max(1, num(item, "Qty", 1))) {
            JsonObject r = refuse(CLASS_FULL, str(cls, "Name") + " on " + d + " is full." + (bool(cls, "EnableWaitList") ? " You can join the waitlist." : ""));
            JsonObject offer = new JsonObject();
            offer.addProperty("ClassID", id);
            offer.addProperty("StartDate", d.toString());
            offer.addProperty("IsWaitListAllowed", bool(cls, "EnableWaitList"));
            r.add("Result", offer);
            return r;
        }
        JsonObject b = booking(c, sale, line, CLASS, bool(cls, "IsEvent") ? "Event" : "Class", id, str(cls, "Name"), d,
                str(cls, "StartTime"), str(cls, "EndTime"));
        b.addProperty("ShowAsEvent", bool(cls, "IsEvent"));
        b.addProperty("StaffName", str(cls, "AssignedToStaffName"));
        b.addProperty("CancellationPolicy", str(cls, "CancellationPolicy") == null ? "" : str(cls, "CancellationPolicy"));
        b.addProperty("StreamLink", str(cls, "StreamingLink") == null ? "" : str(cls, "StreamingLink"));
        return null;
    }

    /** Books a service slot (ItemID = ServicePackageID, StartDate/StartTime, StaffID); a taken slot is refused. */
    static JsonObject bookService(GymServer.Call c, JsonObject item, JsonObject sale, JsonObject line) {
        JsonObject[] found = servicePackage(c, num(item, "ItemID", 0));
        LocalDate d = date(str(item, "StartDate"));
        String start = str(item, "StartTime");
        if (d == null || start == null) return refuse(-1, "A service booking needs a date and a start time.");
        int staffId = num(item, "StaffID", 0) != 0 ? num(item, "StaffID", 0) : segmentStaff(item);
        JsonObject staff = null;
        for (JsonElement st : staffSlots(c, found[0], found[1], d, false)) {
            JsonObject so = st.getAsJsonObject();
            if (staffId != 0 && num(so, "StaffID", 0) != staffId) continue;
            for (JsonElement t : so.getAsJsonArray("TimeSlotList"))
                if (sameTime(str(t.getAsJsonObject(), "StartTime"), start)) { staff = so; break; }
            if (staff != null) break;
        }
        if (staff == null) return refuse(-41, "The " + start + " slot on " + d + " is no longer free.");
        JsonObject b = booking(c, sale, line, SERVICE, "Service", num(found[1], "ServicePackageID", 0),
                str(found[0], "Name") + " - " + str(found[1], "ServicePackageName"), d,
                LocalTime.parse(normTime(start)).toString(), LocalTime.parse(normTime(start)).plusMinutes(num(found[1], "DurationValue", 60)).toString());
        b.addProperty("ServiceID", num(found[0], "ServiceID", 0));
        b.addProperty("CancellationPolicy", "");
        b.addProperty("StreamLink", "");
        b.addProperty("StaffID", num(staff, "StaffID", 0));
        b.addProperty("StaffName", str(staff, "StaffFullName"));
        JsonArray addOns = new JsonArray();
        for (JsonObject a : addOns(found[1], str(item, "ServiceAddOnIds"))) addOns.add(a.deepCopy());
        b.add("AddOnList", addOns);
        return null;
    }

    private static JsonObject booking(GymServer.Call c, JsonObject sale, JsonObject line, int type, String typeName, int itemId,
                                      String name, LocalDate d, String start, String end) {
        JsonObject b = new JsonObject();
        b.addProperty("BookingId", c.store.nextId());
        b.addProperty("SaleID", num(sale, "SaleID", 0));
        b.addProperty("SaleDetailId", num(line, "SaleDetailID", 0));
        b.addProperty("CustomerID", c.memberId());
        b.addProperty("BranchID", c.branchId());
        b.addProperty("ItemTypeID", type);
        b.addProperty("ItemTypeName", typeName);
        b.addProperty("ItemID", itemId);
        b.addProperty("ItemName", name);
        b.addProperty("StartDate", d.toString());
        b.addProperty("StartTime", start);
        b.addProperty("EndTime", end);
        b.addProperty("ItemPrice", money(line, "ItemPricePerUnit"));
        b.addProperty("AmountPaid", money(line, "ItemTotalPrice"));
        b.addProperty("TotalDue", BigDecimal.ZERO);
        b.addProperty("SaleStatusTypeName", "Paid");
        b.addProperty("BookingStatusTypeID", BOOKED);
        b.addProperty("BookingStatusTypeName", "Booked");
        b.addProperty("CheckedIn", false);
        b.addProperty("CustomerMembershipID", num(line, "CustomerMembershipID", 0));
        JsonObject cm = c.store.find("CustomerMemberships", "CustomerMembershipID", num(line, "CustomerMembershipID", 0));
        b.addProperty("MembershipName", cm == null ? "" : str(cm, "MembershipName"));
        b.addProperty("PromoCode", "");
        c.store.list("Bookings").add(b);
        return b;
    }

    /**
     * A booking as MemberBookedResult reads it: StartDate as a date-time and the times with seconds; a
     * booked one is under the cancellation policy (cancel free of charge before it starts) and may be rescheduled.
     */
    private static JsonObject bookingView(JsonObject b) {
        JsonObject v = b.deepCopy();
        LocalDate d = date(str(b, "StartDate"));
        if (d != null) v.addProperty("StartDate", d + "T00:00:00");
        for (String k : GymServer.list("StartTime", "EndTime"))
            if (str(b, k) != null) v.addProperty(k, normTime(str(b, k)) + ":00");
        boolean booked = num(b, "BookingStatusTypeID", 0) == BOOKED;
        v.addProperty("CancellationPolicy", booked);
        v.addProperty("CancellationEarly", booked);
        v.addProperty("CancellationLate", booked);
        v.addProperty("CancellationLateCharges", BigDecimal.ZERO);
        v.addProperty("ItemDiscountedPrice", BigDecimal.ZERO);
        v.addProperty("RescheduleOn", booked);
        if (!v.has("SaleStatusTypeName")) v.addProperty("SaleStatusTypeName", "Paid");
        for (String k : GymServer.list("ItemPrice", "AmountPaid", "TotalDue"))
            if (!v.has(k)) v.addProperty(k, BigDecimal.ZERO);
        return v;
    }

    private static JsonObject myBooking(GymServer.Call c, int bookingId) {
        int me = c.memberId();
        for (JsonObject b : c.store.where("Bookings", b -> num(b, "CustomerID", 0) == me))
            if (num(b, "BookingId", 0) == bookingId) return b;
        return null;
    }

    /** The booking a request names: CustomerBookingID in the cancel and reschedule bodies, BookingId elsewhere. */
    private static int bookingId(JsonObject body) {
        for (String k : GymServer.list("CustomerBookingID", "BookingId", "BookingID"))
            if (num(body, k, 0) != 0) return num(body, k, 0);
        return 0;
    }

    static JsonObject checkIn(GymServer.Call c) {
        JsonObject body = c.body();
        JsonObject b = myBooking(c, bookingId(body));
        if (b == null) return refuse(-404, "Booking not found.");
        if (num(b, "BookingStatusTypeID", 0) != BOOKED) return refuse(-1, "A cancelled booking cannot be checked in.");
        b.addProperty("CheckedIn", bool(body, "IsCheckedIn"));
        return ok(bool(body, "IsCheckedIn") ? "Checked in." : "Check-in removed.");
    }

    /** Moves a booking to a new date/time (and item): the new place must be free. */
    private static JsonObject reschedule(GymServer.Call c, int type) {
        JsonObject body = c.body();
        JsonObject b = myBooking(c, bookingId(body));
        if (b == null || num(b, "ItemTypeID", 0) != type) return refuse(-404, "Booking not found.");
        if (num(b, "BookingStatusTypeID", 0) != BOOKED) return refuse(-1, "A cancelled booking cannot be rescheduled.");
        JsonObject item = new JsonObject();
        int newItem = num(body, "NewItemID", 0);
        item.addProperty("ItemID", newItem > 0 ? newItem : num(b, "ItemID", 0));
        item.addProperty("StartDate", str(body, "NewStartDate"));
        item.addProperty("StartTime", str(body, "NewStartTime"));
        item.addProperty("StaffID", num(body, "StaffId", num(body, "StaffID", 0)));
        JsonObject sale = new JsonObject();
        sale.addProperty("SaleID", num(b, "SaleID", 0));
        JsonObject line = new JsonObject();
        line.addProperty("SaleDetailID", num(b, "SaleDetailId", 0));
        line.add("ItemPricePerUnit", b.get("ItemPrice"));
        line.add("ItemTotalPrice", b.get("AmountPaid"));
        line.add("CustomerMembershipID", b.get("CustomerMembershipID"));
        b.addProperty("BookingStatusTypeID", CANCELLED); // frees the old place while the new one is checked
        JsonObject refused = type == CLASS ? bookClass(c, item, sale, line) : bookService(c, item, sale, line);
        b.addProperty("BookingStatusTypeID", BOOKED);
        if (refused != null) return refused;
        // The new place was taken as a new booking: the member's booking moves to it and keeps its id.
        JsonArray bookings = c.store.list("Bookings");
        JsonObject moved = bookings.remove(bookings.size() - 1).getAsJsonObject();
        for (String k : GymServer.list("ItemID", "ItemName", "StartDate", "StartTime", "EndTime", "StaffID", "StaffName"))
            if (moved.has(k)) b.add(k, moved.get(k));
        return ok("Booking rescheduled.");
    }

    // ---- waitlist ----

    /**
     * Puts the member on a waitlist: a class only once it is full (StartDate names the day), a service for the
     * requested times in WaitListDetail (ItemID there is the service package).
     */
    private static JsonObject joinWaitList(GymServer.Call c) {
        JsonObject b = c.body();
        int type = num(b, "ItemTypeID", CLASS), itemId = num(b, "ItemID", 0), me = c.memberId();
        LocalDate d = date(str(b, "StartDate"));
        JsonArray details = b.get("WaitListDetail") != null && b.get("WaitListDetail").isJsonArray() ? b.getAsJsonArray("WaitListDetail") : new JsonArray();
        JsonArray items = new JsonArray();
        String name;
        boolean event = false;
        if (type == CLASS) {
            JsonObject cls = c.store.require("Classes", "ClassID", itemId);
            if (!bool(cls, "EnableWaitList")) return refuse(-1, str(cls, "Name") + " has no waitlist.");
            if (d == null || !runsOn(cls, d)) return refuse(-1, str(cls, "Name") + " does not run on that day.");
            if (num(cls, "AttendeeMax", 0) > taken(c.store, itemId, d)) return refuse(-1, str(cls, "Name") + " still has places: book it instead.");
            name = str(cls, "Name");
            event = bool(cls, "IsEvent");
            int membership = details.size() > 0 ? num(details.get(0).getAsJsonObject(), "CustomerMembershipID", 0) : 0;
            items.add(waitItem(c, d, str(cls, "StartTime"), str(cls, "EndTime"), null, 0, null, membership));
        } else {
            int pkgId = details.size() > 0 && num(details.get(0).getAsJsonObject(), "ItemID", 0) != 0 ? num(details.get(0).getAsJsonObject(), "ItemID", 0) : itemId;
            JsonObject[] found = servicePackage(c, pkgId);
            name = str(found[0], "Name");
            for (JsonElement e : details) {
                JsonObject x = e.getAsJsonObject();
                LocalDate day = date(str(x, "RequestDate")) != null ? date(str(x, "RequestDate")) : d;
                JsonObject staff = staffOf(found[0], x);
                JsonObject it = waitItem(c, day, str(x, "StartTime"), str(x, "EndTime"), str(found[1], "ServicePackageName"), num(staff, "StaffID", 0), str(staff, "StaffFullName"),
                        num(x, "CustomerMembershipID", 0));
                it.addProperty("DurationInMinutes", num(found[1], "DurationValue", 0));
                it.add("BracketName", x.get("BracketName"));
                items.add(it);
            }
            if (items.size() == 0) return refuse(-1, "Choose the times to wait for.");
        }
        final LocalDate day = d;
        if (!c.store.where("WaitLists", w -> num(w, "CustomerID", 0) == me && num(w, "ItemID", 0) == itemId
                && num(w, "ItemTypeID", 0) == type && (day == null || day.equals(date(str(w, "StartDate"))))).isEmpty())
            return refuse(-2, "You are already on this waitlist.");
        JsonObject w = new JsonObject();
        w.addProperty("WaitListID", c.store.nextId());
        w.addProperty("CustomerID", me);
        w.addProperty("BranchID", c.branchId());
        w.addProperty("ItemTypeID", type);
        w.addProperty("ItemID", itemId);
        w.addProperty("ItemName", name);
        w.addProperty("IsShowAsEvent", event);
        w.addProperty("CreatedOn", LocalDate.now().toString());
        w.addProperty("StartDate", d == null ? null : d.toString());
        w.addProperty("CustomerPaymentGatewayID", num(b, "CustomerPaymentGatewayID", 0));   // the card the branch asked for, if any
        w.addProperty("Position", c.store.where("WaitLists", x -> num(x, "ItemID", 0) == itemId && num(x, "ItemTypeID", 0) == type
                && (day == null || day.equals(date(str(x, "StartDate"))))).size() + 1);
        w.add("ItemList", items);
        c.store.list("WaitLists").add(w);
        return ok("Added to the waitlist.");
    }

    /** One request of a waitlist entry; the membership the member asked it under (0 for none), as a booking carries it. */
    private static JsonObject waitItem(GymServer.Call c, LocalDate d, String start, String end, String pkg, int staffId, String staff, int membershipId) {
        JsonObject it = new JsonObject();
        it.addProperty("WaitListDetailId", c.store.nextId());
        it.addProperty("RequestDate", d == null ? null : d + "T00:00:00Z");
        it.addProperty("StartTime", start);
        it.addProperty("EndTime", end);
        it.addProperty("PackageName", pkg);
        it.addProperty("StaffID", staffId);
        it.addProperty("StaffName", staff);
        it.addProperty("WaitListStatusTypeID", ADDED);
        it.addProperty("WaitListStatusTypeName", "Added to Waitlist");
        it.addProperty("CustomerMembershipID", membershipId);
        JsonObject cm = c.store.find("CustomerMemberships", "CustomerMembershipID", membershipId);
        it.addProperty("MembershipName", cm == null ? "" : str(cm, "MembershipName"));
        return it;
    }

    /** Whether one of the entry's requests has that status (ALL takes any) and its day lies from..to (a missing end is open). */
    private static boolean requested(JsonObject w, int status, LocalDate from, LocalDate to) {
        for (JsonElement e : w.getAsJsonArray("ItemList")) {
            JsonObject it = e.getAsJsonObject();
            LocalDate d = date(str(it, "RequestDate"));
            if ((status <= ALL || num(it, "WaitListStatusTypeID", 0) == status)
                    && (from == null || d == null || !d.isBefore(from)) && (to == null || d == null || !d.isAfter(to))) return true;
        }
        return false;
    }

    /** A place given up in a class: the first entry still waiting for it on that day may now book it. */
    private static void offerPlace(Store store, int classId, LocalDate d) {
        for (JsonObject w : store.where("WaitLists", w -> num(w, "ItemTypeID", 0) == CLASS && num(w, "ItemID", 0) == classId
                && d != null && d.equals(date(str(w, "StartDate"))))) {
            JsonObject it = w.getAsJsonArray("ItemList").get(0).getAsJsonObject();
            if (num(it, "WaitListStatusTypeID", 0) != ADDED) continue;
            it.addProperty("WaitListStatusTypeID", AVAILABLE);
            it.addProperty("WaitListStatusTypeName", "Available to Book");
            return;
        }
    }

    // ---- services ----

    /** {service, package} for a ServicePackageID; a missing one is refused with 404. */
    static JsonObject[] servicePackage(GymServer.Call c, int packageId) {
        for (JsonElement e : c.store.list("Services")) {
            JsonObject sv = e.getAsJsonObject();
            for (JsonElement p : sv.getAsJsonArray("ServicePackageList"))
                if (num(p.getAsJsonObject(), "ServicePackageID", 0) == packageId) return new JsonObject[]{sv, p.getAsJsonObject()};
        }
        throw new GymServer.ApiError(404, "Service package " + packageId + " not found.");
    }

    private static JsonObject resourceGroup(int pkg, int type, String name, JsonArray resources) {
        JsonObject group = new JsonObject();
        group.addProperty("ServicePackageBranchResourceGroupID", pkg * 10 + type);
        group.addProperty("ServicePackageBranchSegmentID", pkg);
        group.addProperty("ResourceGroupTypeID", type);
        group.addProperty("DisplayName", name);
        group.addProperty("IsDisplayOnline", resources.size() > 0);
        group.add("ResourceGroupTypeList", resources);
        return group;
    }

    /** One resource a slot would take (ResourceGroupDetails). */
    private static JsonObject resourceDetail(int pkg, int type, int entityId, int capacity) {
        JsonObject r = new JsonObject();
        r.addProperty("ServicePackageBranchSegmentID", pkg);
        r.addProperty("ServicePackageBranchResourceGroupID", pkg * 10 + type);
        r.addProperty("ResourceGroupTypeID", type);
        r.addProperty("EntityID", entityId);
        r.addProperty("AvailableCapacityOrQty", capacity);
        r.addProperty("Price", BigDecimal.ZERO);
        r.addProperty("Qty", 1);
        return r;
    }

    /** The package's add-ons named by comma-joined ServicePackageAddOnIDs; an unknown id is refused. */
    static List<JsonObject> addOns(JsonObject pkg, String ids) {
        List<JsonObject> out = new ArrayList<>();
        if (ids == null || ids.trim().isEmpty()) return out;
        for (String id : ids.split(",")) {
            JsonObject found = null;
            if (pkg.has("AddOnList"))
                for (JsonElement e : pkg.getAsJsonArray("AddOnList"))
                    if (String.valueOf(num(e.getAsJsonObject(), "ServicePackageAddOnID", 0)).equals(id.trim())) found = e.getAsJsonObject();
            if (found == null) throw new GymServer.ApiError(400, "Add-on " + id.trim() + " is not offered with " + str(pkg, "ServicePackageName") + ".");
            out.add(found);
        }
        return out;
    }

    /** The staff member a sale line's segments name (ResourceGroupDetails of type 1), else 0. */
    static int segmentStaff(JsonObject item) {
        if (item.get("Segments") == null || !item.get("Segments").isJsonArray()) return 0;
        for (JsonElement s : item.getAsJsonArray("Segments")) {
            JsonElement details = s.getAsJsonObject().get("ResourceGroupDetails");
            if (details != null && details.isJsonArray())
                for (JsonElement d : details.getAsJsonArray())
                    if (num(d.getAsJsonObject(), "ResourceGroupTypeID", 0) == STAFF) return num(d.getAsJsonObject(), "EntityID", 0);
        }
        return 0;
    }

    /** The service's staff member a waitlist request names in its ResourceGroupDetails (type 1), else null. */
    private static JsonObject staffOf(JsonObject service, JsonObject request) {
        JsonElement details = request.get("ResourceGroupDetails");
        if (details != null && details.isJsonArray())
            for (JsonElement d : details.getAsJsonArray())
                if (num(d.getAsJsonObject(), "ResourceGroupTypeID", 0) == STAFF)
                    for (JsonElement st : service.getAsJsonArray("StaffList"))
                        if (num(st.getAsJsonObject(), "StaffID", 0) == num(d.getAsJsonObject(), "EntityID", 0)) return st.getAsJsonObject();
        return null;
    }

    /** Staff with the slots still free on that day (taken ones are left out); waitlist=true gives the taken ones. */
    private static JsonArray staffSlots(GymServer.Call c, JsonObject service, JsonObject pkg, LocalDate d, boolean waitlist) {
        JsonArray out = new JsonArray();
        boolean open = false;
        for (JsonElement e : service.getAsJsonArray("DaysOfWeek")) if (e.getAsInt() == d.getDayOfWeek().getValue()) open = true;
        if (!open) return out;
        for (JsonElement e : service.getAsJsonArray("StaffList")) {
            JsonObject staff = e.getAsJsonObject();
            int staffId = num(staff, "StaffID", 0);
            JsonArray slots = new JsonArray();
            for (JsonElement t : staff.getAsJsonArray("TimeSlots")) {
                String start = normTime(t.getAsString());
                boolean taken = !c.store.where("Bookings", b -> num(b, "ItemTypeID", 0) == SERVICE && num(b, "StaffID", 0) == staffId
                        && num(b, "BookingStatusTypeID", 0) == BOOKED && d.equals(date(str(b, "StartDate"))) && sameTime(str(b, "StartTime"), start)).isEmpty();
                if (taken != waitlist) continue;
                JsonObject slot = new JsonObject();
                slot.addProperty("StartTime", start);
                slot.addProperty("EndTime", LocalTime.parse(start).plusMinutes(num(pkg, "DurationValue", 60)).toString());
                slot.addProperty("IsChecked", false);
                slots.add(slot);
            }
            if (slots.size() == 0) continue;
            JsonObject st = new JsonObject();
            st.addProperty("StaffID", staffId);
            st.addProperty("StaffFullName", str(staff, "StaffFullName"));
            st.addProperty("ImagePath", str(staff, "ImagePath"));
            st.addProperty("Gender", str(staff, "Gender"));
            st.add("TimeSlotList", slots);
            out.add(st);
        }
        return out;
    }

    private static String normTime(String t) {
        String s = t.trim().toUpperCase();
        boolean pm = s.endsWith("PM"), am = s.endsWith("AM");
        if (pm || am) s = s.substring(0, s.length() - 2).trim();
        String[] hm = s.split(":");
        int h = Integer.parseInt(hm[0]), m = hm.length > 1 ? Integer.parseInt(hm[1].substring(0, 2)) : 0;
        if (pm && h < 12) h += 12;
        if (am && h == 12) h = 0;
        return String.format("%02d:%02d", h, m);
    }

    private static boolean sameTime(String a, String b) {
        return a != null && b != null && normTime(a).equals(normTime(b));
    }
}
