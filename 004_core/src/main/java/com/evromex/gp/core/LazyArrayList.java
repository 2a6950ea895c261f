/*
 * Plain ArrayList of Object that adds only a fixed serialization version.
 */
package com.evromex.gp.core;

import java.util.ArrayList;

public class LazyArrayList extends ArrayList<Object> {

    private static final long serialVersionUID = -4991745819178717870L;
}
