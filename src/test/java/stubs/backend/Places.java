package stubs.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * For the job tests: places in the backend stand-in taken by other customers, so a test can start
 * from a full class, and the member's bookings as the stand-in holds them.
 */
public final class Places {

    private Places() {
    }

    /** Fills the class on that day with bookings of another customer. */
    public static void fill(GymServer server, int classId, LocalDate day) {
        Store store = server.store();
        synchronized (store) {
            JsonObject cls = store.require("Classes", "ClassID", classId);
            for (int i = BookingHandlers.taken(store, classId, day); i < Store.num(cls, "AttendeeMax", 0); i++) {
                JsonObject b = new JsonObject();
                b.addProperty("BookingId", store.nextId());
                b.addProperty("CustomerID", 5002);
                b.addProperty("BranchID", Store.num(cls, "BranchID", 0));
                b.addProperty("ItemTypeID", BookingHandlers.CLASS);
                b.addProperty("ItemID", classId);
                b.addProperty("ItemName", Store.str(cls, "Name"));
                b.addProperty("StartDate", day.toString());
                b.addProperty("StartTime", Store.str(cls, "StartTime"));
                b.addProperty("EndTime", Store.str(cls, "EndTime"));
                b.addProperty("BookingStatusTypeID", BookingHandlers.BOOKED);
                store.list("Bookings").add(b);
            }
        }
    }

    /** The customer's booking of that item on that day, or null. */
    public static JsonObject booking(GymServer server, int customerId, int itemId, LocalDate day) {
        for (JsonObject b : server.store().where("Bookings", b -> Store.num(b, "CustomerID", 0) == customerId
                && Store.num(b, "ItemID", 0) == itemId && day.toString().equals(Store.str(b, "StartDate"))))
            return b;
        return null;
    }

    /** The customer's waitlist entries for that item. */
    public static int waiting(GymServer server, int customerId, int itemId) {
        return server.store().where("WaitLists", w -> Store.num(w, "CustomerID", 0) == customerId && Store.num(w, "ItemID", 0) == itemId).size();
    }

    /** The customer's waitlist entry for that item, or null. */
    public static JsonObject waitlist(GymServer server, int customerId, int itemId) {
        for (JsonObject w : server.store().where("WaitLists", w -> Store.num(w, "CustomerID", 0) == customerId && Store.num(w, "ItemID", 0) == itemId))
            return w;
        return null;
    }

    /** A booking of the customer's for the class on that day at that time; its id. */
    public static int book(GymServer server, int customerId, int classId, LocalDate day, String start) {
        Store store = server.store();
        synchronized (store) {
            JsonObject cls = store.require("Classes", "ClassID", classId);
            JsonObject b = new JsonObject();
            int id = store.nextId();
            b.addProperty("BookingId", id);
            b.addProperty("SaleID", store.nextId());
            b.addProperty("SaleDetailId", store.nextId());
            b.addProperty("CustomerID", customerId);
            b.addProperty("BranchID", Store.num(cls, "BranchID", 0));
            b.addProperty("ItemTypeID", BookingHandlers.CLASS);
            b.addProperty("ItemTypeName", "Class");
            b.addProperty("ItemID", classId);
            b.addProperty("ItemName", Store.str(cls, "Name"));
            b.addProperty("StartDate", day.toString());
            b.addProperty("StartTime", start);
            b.addProperty("EndTime", java.time.LocalTime.parse(start).plusMinutes(30).toString());
            b.addProperty("BookingStatusTypeID", BookingHandlers.BOOKED);
            b.addProperty("BookingStatusTypeName", "Booked");
            b.addProperty("CheckedIn", false);
            store.list("Bookings").add(b);
            return id;
        }
    }

    /** The booking of that id. */
    public static JsonObject booking(GymServer server, int bookingId) {
        return server.store().find("Bookings", "BookingId", bookingId);
    }
}
