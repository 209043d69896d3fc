// Stand-in for the video analytics collector library that the player's analytics plugin binds to;
// it is the maker's own and no registry here serves it. It sends nothing anywhere.
// The collector's store for events kept across app starts; here nothing is stored.
package datastore;

public class DataStore {
}
