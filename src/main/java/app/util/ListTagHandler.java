/*
 * Formats HTML list tags for Android's Html parsing, which calls handleTag for tags it does not
 * handle itself. Opening and closing ul or ol pushes and pops a list-type stack and tracks nesting
 * depth. Each opening li appends a newline if needed, one tab per level, then a bullet or the next
 * number from a per-depth counter.
 */
package app.util;

import android.text.Editable;
import android.text.Html;

import java.util.HashMap;
import java.util.LinkedList;

import org.xml.sax.XMLReader;

public class ListTagHandler implements Html.TagHandler {

    // Our list handling code.
    int listDepth = 0;
    private LinkedList<ListType> listTypeStack = new LinkedList<>();
    /**
     * Counters are keyed by depth, so a nested ordered list starts its own count at 1.
     */
    private HashMap<Integer, Integer> orderedCounters = new HashMap<>();

    private enum ListType {
        UL,
        OL
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
            if (opening) {
                listTypeStack.push(tag.equalsIgnoreCase("ul") ? ListType.UL : ListType.OL);
                listDepth++;
            } else {
                // We dont have stack stored
                if(!listTypeStack.isEmpty()) {
                    listTypeStack.pop();
                    // Drops the counter for the depth being closed, before depth is decremented,
                    // so the next list at that level counts from 1 again.
                    orderedCounters.remove(listDepth);
                }
                listDepth--;
                // Clamped so a stray closing tag cannot push depth below zero.
                if(listDepth < 0) {
                    listDepth = 0;
                }
            }
        } else if (tag.equalsIgnoreCase("li") && opening && listDepth > 0) {
            // Character(s) to use as bullet.
            String bullet;
            int outputLength = output.toString().length();
            // Start the item on a new line unless the output already ends with one.
            if (outputLength <= 0 || !(output.toString().charAt(outputLength - 1) == '\n')) {
                output.append("\n");
            }

            // Indentation before the bullet.
            for (int i = 0; i < listDepth; i++) {
                output.append("\t");
            }

            // peek reads the innermost open list; ul gives a bullet dot and ol gives a number.
            if (ListType.UL == listTypeStack.peek()) {
                bullet = "\u2022";
            } else {
                int order = 1;
                if(orderedCounters.get(listDepth) != null) {
                    order = orderedCounters.get(listDepth) + 1;
                }
                orderedCounters.put(listDepth, order);
                // Single digits get a leading space so they line up with two-digit numbers: 3
                // becomes " 3." and 12 becomes "12.".
                bullet = padNumber(order) + ".";
            }
            output.append(bullet);
            output.append("\t");
        }
    }

    private static String padNumber(int number) {
        return (number < 10 ? " " : "") + number;
    }


}
