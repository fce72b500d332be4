package unnamed;

/**
 * gz4 task that requests user properties from the client's wq4 service with its stored arguments,
 * handing results to the to4 callback.
 */
public final class UserPropertiesTask extends gz4 {
    public final String namespace;
    public final String filter;
    public final boolean includeInternal;
    public final to4 callback;
    public final zz4 client;

    public UserPropertiesTask(zz4 client, String namespace, String filter, boolean includeInternal, to4 callback) {
        // The client goes to the parent with true and is also kept for a().
        super(client, true);
        this.namespace = namespace;
        this.filter = filter;
        this.includeInternal = includeInternal;
        this.callback = callback;
        this.client = client;
    }

    @Override
    public final void a() {
        wq4 service = this.client.e;
        nx0.h(service);
        service.getUserProperties(this.namespace, this.filter, this.includeInternal, this.callback);
    }

    @Override
    public final void b() {
        // b() reports to the callback with null instead of querying.
        this.callback.l(null);
    }
}
