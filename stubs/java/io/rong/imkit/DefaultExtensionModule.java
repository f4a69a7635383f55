// Stand-in for RongCloud IMKit's DefaultExtensionModule (the SDK is not served): the default
// input-panel plugins (picture, camera, location, file).
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.CameraPlugin;
import io.rong.imkit.plugin.FilePlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.plugin.LocationPlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type) {
        List<IPluginModule> list = new ArrayList<>();
        if (type != Conversation.ConversationType.SYSTEM) {
            list.add(new ImagePlugin());
            list.add(new CameraPlugin());
            list.add(new LocationPlugin());
            list.add(new FilePlugin());
        }
        return list;
    }
}
