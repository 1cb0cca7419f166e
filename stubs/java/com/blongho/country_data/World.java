// Small working replacement of country_data's World: no flag art is shipped, every flag is a plain framework drawable.
package com.blongho.country_data;

import android.content.Context;

public final class World {
    private World() {
    }

    public static void init(Context context) {
    }

    /**
     * Every identifier gives the same icon here; country_data returns that country's flag.
     */
    public static int getFlagOf(String countryIdentifier) {
        return android.R.drawable.ic_menu_mapmode;
    }
}
