/*
 * Replaces the default chat input plugins with image, camera, location and file plugins, and adds
 * a ConversationPlugin carrying conversationId for conversation types "0" and "3". Call the two
 * setters before getPluginModules, or their values have no effect on the list it builds.
 */
package unnamed;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.CameraPlugin;
import io.rong.imkit.plugin.FilePlugin;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.plugin.LocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ChatExtensionModule extends DefaultExtensionModule
{

    public String conversationId;
    public String conversationType="0";

    public void setConversationId(String conversationId){
        this.conversationId=conversationId;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type) {
        List<IPluginModule> pluginModules = super.getPluginModules(type);
        // Emptying the list returned by super drops every default plugin, so only the plugins
        // added below appear, in this order.
        pluginModules.clear();
        IPluginModule imagePlugin = new ImagePlugin();
        IPluginModule cameraPlugin = new CameraPlugin();
        IPluginModule fileInput = new FilePlugin();

        pluginModules.add(imagePlugin);
        pluginModules.add(cameraPlugin);
        pluginModules.add(new LocationPlugin());
        pluginModules.add(fileInput);
        // conversationType defaults to "0", so the extra plugin is added unless a setter changes
        // the type; a null type throws here.
        if(conversationType.equals("0") || conversationType.equals("3")){
            ConversationPlugin conversationPlugin=new ConversationPlugin();
            conversationPlugin.setConversationId(conversationId);
            pluginModules.add(conversationPlugin);
        }
        return pluginModules;
    }
}
