// Stand-in for the Athena log service (looked up through Axis).
package tv.athena.klog.api;

public interface ILogService {
    void flush();
}
