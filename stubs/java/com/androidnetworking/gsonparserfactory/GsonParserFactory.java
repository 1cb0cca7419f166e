// Small working replacement of Fast Android Networking: the Gson parser used for parsed responses.
package com.androidnetworking.gsonparserfactory;

import com.google.gson.Gson;

public final class GsonParserFactory {
    public final Gson gson;

    public GsonParserFactory() {
        this(new Gson());
    }

    public GsonParserFactory(Gson gson) {
        this.gson = gson;
    }
}
