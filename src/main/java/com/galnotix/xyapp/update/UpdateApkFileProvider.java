/*
 * Gives the app its own FileProvider subclass, which adds no behavior.
 */
package com.galnotix.xyapp.update;

import androidx.core.content.FileProvider;

public class UpdateApkFileProvider extends FileProvider {
}
