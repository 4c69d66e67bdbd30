// Stand-in for GMS common RemoteCall (not served here): sends one call through a connected client
// and completes the source with its result.
package connection;

import api.Api;
import completion.TaskSource;

public interface RemoteCall {
    void accept(Api.Client client, TaskSource source);
}
