package fr.telronex.nornetor.battery;

public interface PerformanceUploaderService {
    /**
     * Parameters are positional only: two strings, three longs, a double, then a long.
     */
    void sendUserTracePerformanceStats(final String p0, final String p1, final long p2, final long p3, final long p4, final double p5, final long p6);
}
