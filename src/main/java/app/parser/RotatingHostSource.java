/*
 * Base for sources that spread requests over several hosts. Subclasses supply loadHosts, the base
 * URL and a suspending fetchData, and pickHost returns a random entry from the lazily computed
 * hosts list. apiKey and host start empty and enabled starts true.
 */
package app.parser;

import java.io.Serializable;
import java.util.List;

import jf.Lazy;
import le.Coroutines;
import nf.Continuation;

public abstract class RotatingHostSource {

    public final Lazy allHosts;
    public boolean enabled;
    public final Lazy hosts;
    public String apiKey;
    public String host;

    public RotatingHostSource() {
        this.allHosts = Coroutines.lazy(new ParserGetterFn(this, 0));
        this.apiKey = "";
        this.host = "";
        this.enabled = true;
        this.hosts = Coroutines.lazy(new ParserGetterFn(this, 1));
    }

    public abstract List loadHosts();

    public abstract Serializable fetchData(Continuation continuation);

    public abstract String getBaseUrl();

    public final String pickHost() {
        List list = (List) this.hosts.getValue();
        // A new generator is seeded from the current time on each call and picks an index below
        // the hosts list size.
        return (String) list.get(Coroutines.Random(System.currentTimeMillis()).nextInt(((List) this.hosts.getValue()).size()));
    }
}
