// Stand-in for the app's cores: UpdateRequest, what the update core is asked to do.
package com.yymobile.core.update;

public enum UpdateRequest {
    AutoCheck, ManualCheck, Download, SilentDownload, Install, SilentInstall, RemindLater
}
