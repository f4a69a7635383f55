// Stand-in for RongCloud IMKit's IExtensionModule (the SDK is not served): supplies the input-panel
// plugins of a conversation.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {

    List<IPluginModule> getPluginModules(Conversation.ConversationType type);
}
