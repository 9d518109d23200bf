// Stand-in for Google Play services' GoogleApi: the API's client for a context and options
// (a = context, b = the Api, c = the options).
package r5;

import android.content.Context;

public class c_2<O> {
    public final Context a;
    public final r5.a<O> b;
    public final O c;

    public c_2(Context context, r5.a<O> api, O options) {
        this.a = context;
        this.b = api;
        this.c = options;
    }
}
