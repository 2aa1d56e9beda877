// Small replacement for MultiType 2.x (not served; 3.x has another API): only what the app calls.
package me.drakeet.multitype;

import java.util.ArrayList;

/** The item list of a {@link MultiTypeAdapter}: items of any registered class. */
public class Items extends ArrayList<Object> {
}
