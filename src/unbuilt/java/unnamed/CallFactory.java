/*
 * Creates calls for one client, configuring each one from that client's channel: executor, retry
 * policy, scheduler, context and maximum message size. The client's name is returned as the call
 * name.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class CallFactory extends CallChannel {
    public final ClientImpl client;

    public CallFactory(ClientImpl clientImpl) {
        this.client = clientImpl;
    }

    @Override
    public final ClientCall newCall(MethodDescriptor methodDescriptor, CallOptions callOptions) {
        Object obj = ClientCallImpl.EMPTY;
        Executor executor = callOptions.executor;
        ChannelImpl channelImpl = this.client.channel;
        Logger logger = ChannelImpl.logger;
        // Call options take priority; the channel's default executor is used only when the options
        // name none.
        if (executor == null) {
            executor = channelImpl.defaultExecutor;
        }
        Executor executor2 = executor;
        ClientImpl clientImpl = this.client;
        // Once the channel is shut down, a null scheduler is passed, so the transport holder is
        // read only while the channel is still live.
        ClientCallImpl clientCall = new ClientCallImpl(methodDescriptor, executor2, callOptions, clientImpl.channel.retryPolicy, clientImpl.channel.shutdown ? null : clientImpl.channel.transportHolder.transport.connection.scheduler, clientImpl.channel.context);
        clientCall.maxMessageSize = this.client.channel.maxMessageSize;
        return clientCall;
    }

    @Override
    public final String getCallName() {
        return this.client.name;
    }
}
