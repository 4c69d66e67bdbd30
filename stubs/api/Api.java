// Stand-in for GMS common Api (not served here): a named API with the builder of its client.
package api;

import android.content.Context;
import android.os.Looper;

import app.service.connector.ConnectionCallbacks;
import client.ClientSettings;
import connection.ConnectionFailedListener;

public final class Api<O extends Api.ApiOptions> {
    public final String name;
    public final AbstractClientBuilder clientBuilder;
    public final ClientKey<?> clientKey;

    public <C extends Client> Api(String name, AbstractClientBuilder clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public interface ApiOptions {
    }

    public interface Client {
    }

    public static final class ClientKey<C extends Client> {
    }

    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, ApiOptions apiOptions,
                ConnectionCallbacks callbacks, ConnectionFailedListener failedListener);
    }
}
