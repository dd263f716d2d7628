// Stand-in for the app's download client: holds the provider of the common request params (no downloads here).
package downloader;

public final class DownloadClient {
    private static final DownloadClient INSTANCE = new DownloadClient();
    private volatile Object basicParamsProvider;

    public static DownloadClient instance() {
        return INSTANCE;
    }

    public void setBasicParamsProvider(Object provider) {
        basicParamsProvider = provider;
    }

    public Object getBasicParamsProvider() {
        return basicParamsProvider;
    }
}
