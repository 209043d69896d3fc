// Stand-in for the video analytics collector library that the player's analytics plugin binds to;
// it is the maker's own and no registry here serves it. It sends nothing anywhere.
// The collector's queue of analytics events waiting to be sent; here nothing is ever sent.
package eventqueue;

public class EventQueue {
}
