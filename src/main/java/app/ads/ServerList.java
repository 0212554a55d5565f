/*
 * Keeps a lazily built, process-wide table of Server entries, offers linear lookups over it, and
 * times a TCP connect to a host. Each finder checks whether the shared servers list is empty. If
 * it is, the finder calls populate, which appends a fixed set of 178 entries in index order and
 * returns early on any later call. The finder then scans from index 0 and returns the first match
 * or null, so list order decides which entry wins when fields repeat. measureLatency needs no
 * table; it turns a connect to port 443 into a millisecond figure, or into a fixed penalty on
 * failure.
 */
package app.ads;

import model.Server;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

/**
 * Declared abstract and holding only static members, so it is used through the class name alone.
 * All of its state lives in the two static fields below, and every caller in the process shares
 * it.
 */
public abstract class ServerList {

    /**
     * final fixes only the reference; populate fills the contents, and they stay in the order of
     * its add calls, which is the order every finder scans. Whether this list is empty is the only
     * signal the finders use to decide that populate still has to run.
     */
    public static final ArrayList<Server> servers = new ArrayList<>();
    /**
     * Shared selection slot that starts as null; nothing in this class assigns or reads it.
     */
    public static Server selected = null;

    /**
     * Returns the first entry whose id field equals the argument, or null when none does. populate
     * passes each entry's list index as its first constructor argument, from 0 through 177. The
     * scan still walks the list instead of indexing into it, so the result depends only on the id
     * field values.
     */
    public static Server findById(int id) {
        // This guard runs before the size check, so findById(-1) returns null without ever
        // triggering populate.
        if (id < 0) return null;
        // Lazy fill: whichever lookup runs first pays for building the table, and later calls go
        // straight to the scan.
        if (servers.size() == 0) {
            populate();
        }

        // Linear scan, one pass of up to 178 entries per call. It stops at the first hit, so if
        // two entries carried the same id the one added earlier would be returned.
        for (int i = 0; i < servers.size(); i++) {
            if (servers.get(i).id == id) {
                return servers.get(i);
            }
        }

        // Reached for any id with no matching entry, even after the table has been filled, so
        // callers must expect null as well as a Server.
        return null;
    }

    /**
     * Returns the first entry whose name field equals the argument, comparing case-sensitively
     * with String.equals, or null. If name holds the country string passed to the constructor,
     * many countries have several adjacent entries and only the earliest is reachable here. For
     * example, "USA" would stop at list index 139, "Germany" at index 35, and "usa" would match
     * nothing.
     */
    public static Server findByName(String name) {
        if (servers.size() == 0) {
            populate();
        }

        for (int i = 0; i < servers.size(); i++) {
            // Calling equals on the argument rather than on the entry means an entry whose name
            // field is null simply fails to match instead of being dereferenced.
            if (name.equals(servers.get(i).name)) {
                return servers.get(i);
            }
        }

        // Null is returned both for unknown names and for a correctly spelled name that differs
        // only in letter case.
        return null;
    }

    /**
     * Returns the first entry whose ip field equals the argument, or null when none matches. Fills
     * the table on first use.
     */
    public static Server findByIp(String ip) {
        // Same lazy fill as the other finders, so this can be the call that first builds the
        // table.
        if (servers.size() == 0) {
            populate();
        }
        // Scans in list order like the other finders. populate passes a different address string
        // to each entry, so if ip holds that string, at most one entry can match any one address.
        for (Server server : servers) {
            // Here the entry's field is the receiver, so a null argument yields false for each
            // entry with a non-null ip, and the method ends with null.
            if (server.ip.equals(ip)) return server;
        }
        return null;
    }

    /**
     * Measures how long a plain TCP connect to port 443 of the given host takes and returns it in
     * whole milliseconds as a float; any IOException, a timeout included, yields 10000. The host
     * may be a name or a literal address. The InetSocketAddress is built after the start reading,
     * so any name lookup its constructor performs falls inside the measured span. Example: a span
     * of 37,900,000 ns divides to 37 and is returned as 37.0.
     */
    public static float measureLatency(String host) {
        Socket socket = null;
        try {
            socket = new Socket();
            // System.nanoTime is monotonic, so the difference of the two readings is not disturbed
            // by wall-clock changes; a single reading means nothing on its own.
            long start = System.nanoTime();
            // Waits at most 2000 ms for the connection to be established, then throws
            // SocketTimeoutException. No data is sent, so only connection setup is timed.
            socket.connect(new InetSocketAddress(host, 443), 2000);
            long end = System.nanoTime();
            // Releases the socket before the result is returned. The finally block calls close
            // again, and closing an already closed socket has no effect.
            socket.close();
            // Returns connect time in whole milliseconds
            return (end - start) / 1_000_000L;
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is a subclass of IOException, so it has to be caught before
            // the broader clause below. Both clauses return the same 10000, five times the connect
            // limit, so a failed host compares as slower than any connect that succeeded within
            // that limit.
            return 10000.0F; // Timeout = very high latency
        } catch (IOException e) {
            // Covers every other I/O failure, such as a refused connection or a host name that
            // could not be resolved, which connect reports as an IOException.
            return 10000.0F; // Connection failed
        } finally {
            // Runs on every path, so a socket whose connect threw is still closed. Errors from
            // close are swallowed because the return value has already been decided.
            if (socket != null) try { socket.close(); } catch (IOException ignored) {}
        }
    }

    /**
     * Builds the fixed table in one pass, with one add per entry, 178 in all. It never clears or
     * refreshes the list. Each add passes an index equal to the list size at that moment, which
     * appends to the end. An index above the current size would throw IndexOutOfBoundsException,
     * so a new entry goes at the end with the next index; inserting one earlier would shift every
     * later position.
     */
    public static void populate() {
        // Any non-empty list counts as already populated. This early return is what keeps repeated
        // calls from the finders from adding duplicates.
        if (servers.size() > 0) return;

        // Every entry uses the same twelve arguments in order: the list index, a country string, a
        // file name ending in .ovpn, an int shared by every entry of one country, null, "p1", a
        // city, and a small int. In this table that small int is only 0, 1 or 2 and is the same
        // within each country. The last four are an address string, two strings that are "443" in
        // almost all entries, and "udp" or "tcp".
        servers.add(0, new Server(
                0, "Albania", "albania-pq-01-p.ovpn",
                2131230855, null, "p1", "Tirana",
                0, "203.0.113.1", "443", "443", "udp"
        ));
        servers.add(1, new Server(
                1, "Argentina", "arg-ish-01-p.ovpn",
                2131230856, null, "p1", "Buenos Aires",
                0, "203.0.113.2", "443", "443", "udp"
        ));
        servers.add(2, new Server(
                2, "Armenia", "armenia-gcore-02-p.ovpn",
                2131230857, null, "p1", "Yerevan",
                0, "203.0.113.3", "443", "443", "udp"
        ));
        servers.add(3, new Server(
                3, "Australia", "australia-pq-02-p.ovpn",
                2131230858, null, "p1", "Canberra",
                0, "203.0.113.4", "443", "443", "udp"
        ));
        // Entries that share a country string sit next to each other and share the fourth argument
        // as well. Here only the file name, city and address differ from the entry above.
        servers.add(4, new Server(
                4, "Australia", "australia-uh-01-p.ovpn",
                2131230858, null, "p1", "Sydney",
                0, "203.0.113.5", "443", "443", "udp"
        ));
        // First entry whose eighth argument is 2 rather than 0. Across the table that value
        // changes only from one country to the next, never inside one country's run.
        servers.add(5, new Server(
                5, "Austria", "austria-ish-01-p.ovpn",
                2131230859, null, "p1", "Vienna",
                2, "203.0.113.6", "443", "443", "udp"
        ));
        servers.add(6, new Server(
                6, "Azerbaijan", "azerb-gcore-01-p.ovpn",
                2131230862, null, "p1", "Baku",
                0, "203.0.113.7", "443", "443", "udp"
        ));
        servers.add(7, new Server(
                7, "Bahrain", "bahr-hz-01-p.ovpn",
                2131230863, null, "p1", "Manama",
                0, "203.0.113.8", "443", "443", "udp"
        ));
        servers.add(8, new Server(
                8, "Bangladesh", "bang-ln-07-p.ovpn",
                2131230864, null, "p1", "Dhaka",
                0, "203.0.113.9", "443", "443", "udp"
        ));
        // From here on the same twelve arguments are wrapped over fewer lines; their order and
        // meaning in the constructor call are unchanged.
        servers.add(9, new Server(
                9, "Belgium", "belgium-pq-01-p.ovpn", 2131230866,
                null, "p1", "Brussels", 0, "203.0.113.10", "443", "443", "udp"
        ));
        servers.add(10, new Server(
                10, "Brazil", "brazil-pq-01-p.ovpn", 2131230871,
                null, "p1", "Sao Paulo", 0, "203.0.113.11", "443", "443", "udp"
        ));
        servers.add(11, new Server(
                11, "Bulgaria", "bulgaria-itldc-01-p.ovpn", 2131230880,
                null, "p1", "Sofia", 2, "203.0.113.12", "443", "443", "udp"
        ));
        servers.add(12, new Server(
                12, "Cambodia", "camb-vh-02-p.ovpn", 2131230882,
                null, "p1", "Phnom Penh", 0, "203.0.113.13", "443", "443", "udp"
        ));
        // Indices 13 to 15 form the Canada run. All three share the country string, the fourth
        // argument and the eighth argument, and differ in file name, city and address.
        servers.add(13, new Server(
                13, "Canada", "canada-ovh-11-p.ovpn", 2131230883,
                null, "p1", "Beauharnois", 2, "203.0.113.14", "443", "443", "udp"
        ));
        servers.add(14, new Server(
                14, "Canada", "canada-ish-01-p.ovpn", 2131230883,
                null, "p1", "Montreal", 2, "203.0.113.15", "443", "443", "udp"
        ));
        servers.add(15, new Server(
                15, "Canada", "canada-pq-01-p.ovpn", 2131230883,
                null, "p1", "Toronto", 2, "203.0.113.16", "443", "443", "udp"
        ));
        servers.add(16, new Server(
                16, "Chile", "chile-pq-01-p.ovpn", 2131230886,
                null, "p1", "Santiago", 0, "203.0.113.17", "443", "443", "udp"
        ));
        servers.add(17, new Server(
                17, "Colombia", "colombia-ish-01-p.ovpn", 2131230887,
                null, "p1", "Bogota", 0, "203.0.113.18", "443", "443", "udp"
        ));
        servers.add(18, new Server(
                18, "Croatia", "croatia-pq-01-p.ovpn", 2131230908,
                null, "p1", "Zagreb", 0, "203.0.113.19", "443", "443", "udp"
        ));
        servers.add(19, new Server(
                19, "Cyprus", "cyprus-hz-01-p.ovpn", 2131230909,
                null, "p1", "Limassol", 2, "203.0.113.20", "443", "443", "udp"
        ));
        // Both Cyprus entries pass identical country and city strings, so they differ only in file
        // name and address.
        servers.add(20, new Server(
                20, "Cyprus", "cyprus-bv-07-p.ovpn", 2131230909,
                null, "p1", "Limassol", 2, "203.0.113.21", "443", "443", "udp"
        ));
        servers.add(21, new Server(
                21, "Czech Republic", "czech-pq-01-p.ovpn", 2131230910,
                null, "p1", "Prague", 2, "203.0.113.22", "443", "443", "udp"
        ));
        servers.add(22, new Server(
                22, "Denmark", "denmark-ish-01-p.ovpn", 2131230911,
                null, "p1", "Copenhagen", 0, "203.0.113.23", "443", "443", "udp"
        ));
        servers.add(23, new Server(
                23, "Ecuador", "ecuador-hsp-01-p.ovpn", 2131230917,
                null, "p1", "Guayas", 0, "203.0.113.24", "443", "443", "udp"
        ));
        // One of two entries whose first "443" slot is an empty string and whose protocol string
        // is "tcp"; the other is Tunisia at index 118. The four Malaysia entries also use "tcp"
        // but keep "443" in both slots.
        servers.add(24, new Server(
                24, "Egypt", "egypt-ln-01-p.ovpn", 2131230918,
                null, "p1", "Cairo", 0, "203.0.113.25", "", "443", "tcp"
        ));
        servers.add(25, new Server(
                25, "Estonia", "estonia-bv-01-p.ovpn", 2131230919,
                null, "p1", "Talinn", 2, "203.0.113.26", "443", "443", "udp"
        ));
        servers.add(26, new Server(
                26, "Finland", "finland-pq-01-p.ovpn", 2131230920,
                null, "p1", "Helsinki", 2, "203.0.113.27", "443", "443", "udp"
        ));
        servers.add(27, new Server(
                27, "France", "france-ovh-14-p.ovpn", 2131230921,
                null, "p1", "Gravelines", 2, "203.0.113.28", "443", "443", "udp"
        ));
        servers.add(28, new Server(
                28, "France", "france-ovh-13-p.ovpn", 2131230921,
                null, "p1", "Gravelines", 2, "203.0.113.29", "443", "443", "udp"
        ));
        servers.add(29, new Server(
                29, "France", "france-pq-01-p.ovpn", 2131230921,
                null, "p1", "Paris", 2, "203.0.113.30", "443", "443", "udp"
        ));
        servers.add(30, new Server(
                30, "France", "france-gcore-02-p.ovpn", 2131230921,
                null, "p1", "Paris", 2, "203.0.113.31", "443", "443", "udp"
        ));
        servers.add(31, new Server(
                31, "France", "france-reg-01-p.ovpn", 2131230921,
                null, "p1", "Roubaix", 2, "203.0.113.32", "443", "443", "udp"
        ));
        servers.add(32, new Server(
                32, "France", "france-ovh-15-p.ovpn", 2131230921,
                null, "p1", "Strasbourg", 2, "203.0.113.33", "443", "443", "udp"
        ));
        servers.add(33, new Server(
                33, "France", "france-ovh-11-p.ovpn", 2131230921,
                null, "p1", "Strasbourg", 2, "203.0.113.34", "443", "443", "udp"
        ));
        servers.add(34, new Server(
                34, "Georgia", "georgia-geo-01-p.ovpn", 2131230923,
                null, "p1", "Tbilisi", 0, "203.0.113.35", "443", "443", "udp"
        ));
        // Start of the Germany run, indices 35 through 42, eight entries spread over four
        // different city strings, all with the same fourth argument.
        servers.add(35, new Server(
                35, "Germany", "germany-ionos-04-p.ovpn", 2131230924,
                null, "p1", "Berlin", 2, "203.0.113.36", "443", "443", "udp"
        ));
        servers.add(36, new Server(
                36, "Germany", "germany-itldc-01-p.ovpn", 2131230924,
                null, "p1", "Dusseldorf", 2, "203.0.113.37", "443", "443", "udp"
        ));
        servers.add(37, new Server(
                37, "Germany", "germany-hz-02-p.ovpn", 2131230924,
                null, "p1", "Dusseldorf", 2, "203.0.113.38", "443", "443", "udp"
        ));
        servers.add(38, new Server(
                38, "Germany", "germany-pq-02-p.ovpn", 2131230924,
                null, "p1", "Frankfurt", 2, "203.0.113.39", "443", "443", "udp"
        ));
        servers.add(39, new Server(
                39, "Germany", "germany-bv-01-p.ovpn", 2131230924,
                null, "p1", "Frankfurt", 2, "203.0.113.40", "443", "443", "udp"
        ));
        servers.add(40, new Server(
                40, "Germany", "germany-onevps-06-p.ovpn", 2131230924,
                null, "p1", "Frankfurt", 2, "203.0.113.41", "443", "443", "udp"
        ));
        servers.add(41, new Server(
                41, "Germany", "germany-ionos-02-p.ovpn", 2131230924,
                null, "p1", "Karlsruhe", 2, "203.0.113.42", "443", "443", "udp"
        ));
        servers.add(42, new Server(
                42, "Germany", "germany-ionos-01-p.ovpn", 2131230924,
                null, "p1", "Karlsruhe", 2, "203.0.113.43", "443", "443", "udp"
        ));
        servers.add(43, new Server(
                43, "Greece", "greece-pq-01-p.ovpn", 2131230930,
                null, "p1", "Athens", 0, "203.0.113.44", "443", "443", "udp"
        ));
        // Hong Kong passes the same string as both country and city, and its three entries differ
        // only in file name and address.
        servers.add(44, new Server(
                44, "Hong Kong", "hk-pq-01-p.ovpn", 2131230933,
                null, "p1", "Hong Kong", 0, "203.0.113.45", "443", "443", "udp"
        ));
        servers.add(45, new Server(
                45, "Hong Kong", "hk-hostry-02-p.ovpn", 2131230933,
                null, "p1", "Hong Kong", 0, "203.0.113.46", "443", "443", "udp"
        ));
        servers.add(46, new Server(
                46, "Hong Kong", "hk-bv-03-p.ovpn", 2131230933,
                null, "p1", "Hong Kong", 0, "203.0.113.47", "443", "443", "udp"
        ));
        servers.add(47, new Server(
                47, "Hungary", "hungary-pq-01-p.ovpn", 2131230934,
                null, "p1", "Budapest", 2, "203.0.113.48", "443", "443", "udp"
        ));
        servers.add(48, new Server(
                48, "Iceland", "iceland-pq-01-p.ovpn", 2131230972,
                null, "p1", "Reykjavik", 0, "203.0.113.49", "443", "443", "udp"
        ));
        servers.add(49, new Server(
                49, "India", "india-pq-02-p.ovpn", 2131230973,
                null, "p1", "New Delhi", 0, "203.0.113.50", "443", "443", "udp"
        ));
        servers.add(50, new Server(
                50, "India", "india-pq-01-p.ovpn", 2131230973,
                null, "p1", "New Delhi", 0, "203.0.113.51", "443", "443", "udp"
        ));
        servers.add(51, new Server(
                51, "Indonesia", "indonesia-03-p.ovpn", 2131230974,
                null, "p1", "Jakarta", 0, "203.0.113.52", "443", "443", "udp"
        ));
        servers.add(52, new Server(
                52, "Indonesia", "indonesia-09-p.ovpn", 2131230974,
                null, "p1", "Jakarta", 0, "203.0.113.53", "443", "443", "udp"
        ));
        servers.add(53, new Server(
                53, "Indonesia", "indonesia-04-p.ovpn", 2131230974,
                null, "p1", "Jakarta", 0, "203.0.113.54", "443", "443", "udp"
        ));
        servers.add(54, new Server(
                54, "Indonesia", "indonesia-ish-01-p.ovpn", 2131230974,
                null, "p1", "Jakarta", 0, "203.0.113.55", "443", "443", "udp"
        ));
        servers.add(55, new Server(
                55, "Iraq", "iraq-reg-01-p.ovpn", 2131230975,
                null, "p1", "Erbil", 0, "203.0.113.56", "443", "443", "udp"
        ));
        servers.add(56, new Server(
                56, "Ireland", "ireland-ish-01-p.ovpn", 2131230976,
                null, "p1", "Dublin", 0, "203.0.113.57", "443", "443", "udp"
        ));
        servers.add(57, new Server(
                57, "Israel", "israel-hostry-01-p.ovpn", 2131230977,
                null, "p1", "Tel Aviv", 2, "203.0.113.58", "443", "443", "udp"
        ));
        servers.add(58, new Server(
                58, "Israel", "israel-bv-02-p.ovpn", 2131230977,
                null, "p1", "Tel Aviv", 2, "203.0.113.59", "443", "443", "udp"
        ));
        servers.add(59, new Server(
                59, "Italy", "italy-milan-01-p.ovpn", 2131230978,
                null, "p1", "Milan", 2, "203.0.113.60", "443", "443", "udp"
        ));
        servers.add(60, new Server(
                60, "Italy", "italy-gcore-01-p.ovpn", 2131230978,
                null, "p1", "Milan", 2, "203.0.113.61", "443", "443", "udp"
        ));
        servers.add(61, new Server(
                61, "Italy", "italy-bv-02-p.ovpn", 2131230978,
                null, "p1", "Palermo", 2, "203.0.113.62", "443", "443", "udp"
        ));
        servers.add(62, new Server(
                62, "Italy", "italy-pq-01-p.ovpn", 2131230978,
                null, "p1", "Rome", 2, "203.0.113.63", "443", "443", "udp"
        ));
        servers.add(63, new Server(
                63, "Japan", "japan-pq-01-p.ovpn", 2131230979,
                null, "p1", "Tokyo", 0, "203.0.113.64", "443", "443", "udp"
        ));
        servers.add(64, new Server(
                64, "Japan", "japan-pq-02-p.ovpn", 2131230979,
                null, "p1", "Tokyo", 0, "203.0.113.65", "443", "443", "udp"
        ));
        servers.add(65, new Server(
                65, "Japan", "japan-uh-01-p.ovpn", 2131230979,
                null, "p1", "Tokyo", 0, "203.0.113.66", "443", "443", "udp"
        ));
        servers.add(66, new Server(
                66, "Kazakhstan", "kazakhstan-pq-01-p.ovpn", 2131230980,
                null, "p1", "Almaty", 0, "203.0.113.67", "443", "443", "udp"
        ));
        servers.add(67, new Server(
                67, "Latvia", "latvia-itldc-01-p.ovpn", 2131230983,
                null, "p1", "Riga", 2, "203.0.113.68", "443", "443", "udp"
        ));
        servers.add(68, new Server(
                68, "Liechtenstein", "liecht-pq-01-p.ovpn", 2131230984,
                null, "p1", "Vaduz", 0, "203.0.113.69", "443", "443", "udp"
        ));
        servers.add(69, new Server(
                69, "Lithuania", "lithuania-pq-01-p.ovpn", 2131230985,
                null, "p1", "Vilnius", 0, "203.0.113.70", "443", "443", "udp"
        ));
        servers.add(70, new Server(
                70, "Luxembourg", "lux-gcore-03-p.ovpn", 2131230986,
                null, "p1", "Luxembourg", 0, "203.0.113.71", "443", "443", "udp"
        ));
        // First of four adjacent Malaysia entries, indices 71 to 74, that pass "tcp" instead of
        // "udp" while keeping both "443" strings.
        servers.add(71, new Server(
                71, "Malaysia", "malaysia-sj-02-p.ovpn", 2131231000,
                null, "p1", "Kuala Lumpur", 0, "203.0.113.72", "443", "443", "tcp"
        ));
        servers.add(72, new Server(
                72, "Malaysia", "malaysia-pq-01-p.ovpn", 2131231000,
                null, "p1", "Kuala Lumpur", 0, "203.0.113.73", "443", "443", "tcp"
        ));
        servers.add(73, new Server(
                73, "Malaysia", "malaysia-pq-02-p.ovpn", 2131231000,
                null, "p1", "Kuala Lumpur", 0, "203.0.113.74", "443", "443", "tcp"
        ));
        servers.add(74, new Server(
                74, "Malaysia", "malaysia-uh-02-p.ovpn", 2131231000,
                null, "p1", "Kuala Lumpur", 0, "203.0.113.75", "443", "443", "tcp"
        ));
        servers.add(75, new Server(
                75, "Malta", "malta-geo-01-p.ovpn", 2131231001,
                null, "p1", "Valletta", 0, "203.0.113.76", "443", "443", "udp"
        ));
        servers.add(76, new Server(
                76, "Mexico", "mexico-uh-01-p.ovpn", 2131231012,
                null, "p1", "Queretaro", 0, "203.0.113.77", "443", "443", "udp"
        ));
        servers.add(77, new Server(
                77, "Mexico", "mexico-ish-01-p.ovpn", 2131231012,
                null, "p1", "Queretaro", 0, "203.0.113.78", "443", "443", "udp"
        ));
        servers.add(78, new Server(
                78, "Moldova", "moldova-pq-01-p.ovpn", 2131231013,
                null, "p1", "Chisinau", 0, "203.0.113.79", "443", "443", "udp"
        ));
        // First entry with 1 as its eighth argument. In this table that value appears only in the
        // Netherlands, United Kingdom and USA runs; every other country has 0 or 2.
        servers.add(79, new Server(
                79, "Netherlands", "neth-itldc-03-p.ovpn", 2131231053,
                null, "p1", "Amsterdam", 1, "203.0.113.80", "443", "443", "udp"
        ));
        servers.add(80, new Server(
                80, "Netherlands", "neth-bv-03-p.ovpn", 2131231053,
                null, "p1", "Amsterdam", 1, "203.0.113.81", "443", "443", "udp"
        ));
        servers.add(81, new Server(
                81, "Netherlands", "neth-ish-02-p.ovpn", 2131231053,
                null, "p1", "Amsterdam", 1, "203.0.113.82", "443", "443", "udp"
        ));
        servers.add(82, new Server(
                82, "Netherlands", "neth-ish-03-p.ovpn", 2131231053,
                null, "p1", "Amsterdam", 1, "203.0.113.83", "443", "443", "udp"
        ));
        servers.add(83, new Server(
                83, "Netherlands", "neth-itldc-02-p.ovpn", 2131231053,
                null, "p1", "Amsterdam", 1, "203.0.113.84", "443", "443", "udp"
        ));
        servers.add(84, new Server(
                84, "Netherlands", "neth-ish-01-p.ovpn", 2131231053,
                null, "p1", "Amsterdam", 1, "203.0.113.85", "443", "443", "udp"
        ));
        servers.add(85, new Server(
                85, "Netherlands", "neth-itldc-01-p.ovpn", 2131231053,
                null, "p1", "Amsterdam", 1, "203.0.113.86", "443", "443", "udp"
        ));
        servers.add(86, new Server(
                86, "Netherlands", "neth-pq-01-p.ovpn", 2131231053,
                null, "p1", "Drenthe", 1, "203.0.113.87", "443", "443", "udp"
        ));
        servers.add(87, new Server(
                87, "New Zealand", "new-zealand-pq-01-p.ovpn", 2131231054,
                null, "p1", "Wellington", 0, "203.0.113.88", "443", "443", "udp"
        ));
        servers.add(88, new Server(
                88, "Nigeria", "nigeria-sv-01-p.ovpn", 2131231055,
                null, "p1", "Lagos", 0, "203.0.113.89", "443", "443", "udp"
        ));
        servers.add(89, new Server(
                89, "North Macedonia", "macedonia-pq-01-p.ovpn", 2131231056,
                null, "p1", "Skopje", 0, "203.0.113.90", "443", "443", "udp"
        ));
        servers.add(90, new Server(
                90, "Norway", "norway-ish-01-p.ovpn", 2131231057,
                null, "p1", "Oslo", 0, "203.0.113.91", "443", "443", "udp"
        ));
        servers.add(91, new Server(
                91, "Pakistan", "pakistan-ln-01-p.ovpn", 2131231074,
                null, "p1", "Karachi", 0, "203.0.113.92", "443", "443", "udp"
        ));
        servers.add(92, new Server(
                92, "Peru", "peru-ish-01-p.ovpn", 2131231080,
                null, "p1", "Lima", 0, "203.0.113.93", "443", "443", "udp"
        ));
        servers.add(93, new Server(
                93, "Philippines", "phil-ln-01-p.ovpn", 2131231081,
                null, "p1", "Manila", 0, "203.0.113.94", "443", "443", "udp"
        ));
        servers.add(94, new Server(
                94, "Poland", "poland-itldc-01-p.ovpn", 2131231082,
                null, "p1", "Gdansk", 2, "203.0.113.95", "443", "443", "udp"
        ));
        servers.add(95, new Server(
                95, "Poland", "poland-bv-05-p.ovpn", 2131231082,
                null, "p1", "Warsaw", 2, "203.0.113.96", "443", "443", "udp"
        ));
        servers.add(96, new Server(
                96, "Portugal", "portugal-pq-01-p.ovpn", 2131231083,
                null, "p1", "Lisbon", 0, "203.0.113.97", "443", "443", "udp"
        ));
        servers.add(97, new Server(
                97, "Qatar", "qatar-ln-01-p.ovpn", 2131231086,
                null, "p1", "Doha", 0, "203.0.113.98", "443", "443", "udp"
        ));
        servers.add(98, new Server(
                98, "Romania", "romania-pq-01-p.ovpn", 2131231087,
                null, "p1", "Bucharest", 0, "203.0.113.99", "443", "443", "udp"
        ));
        // The file name here starts with "sa-", and so does South Africa's at index 106. A
        // file-name prefix therefore does not identify a country, while the country string does.
        servers.add(99, new Server(
                99, "Saudi Arabia", "sa-hz-01-p.ovpn", 2131231091,
                null, "p1", "Riyadh", 0, "203.0.113.100", "443", "443", "udp"
        ));
        servers.add(100, new Server(
                100, "Serbia", "serbia-pq-01-p.ovpn", 2131231094,
                null, "p1", "Belgrade", 0, "203.0.113.101", "443", "443", "udp"
        ));
        servers.add(101, new Server(
                101, "Singapore", "sing-itldc-01-p.ovpn", 2131231102,
                null, "p1", "Singapore", 0, "203.0.113.102", "443", "443", "udp"
        ));
        servers.add(102, new Server(
                102, "Singapore", "sing-hostry-01-p.ovpn", 2131231102,
                null, "p1", "Singapore", 0, "203.0.113.103", "443", "443", "udp"
        ));
        servers.add(103, new Server(
                103, "Singapore", "sing-uh-02-p.ovpn", 2131231102,
                null, "p1", "Singapore", 0, "203.0.113.104", "443", "443", "udp"
        ));
        servers.add(104, new Server(
                104, "Slovakia", "slovakia-pq-01-p.ovpn", 2131231103,
                null, "p1", "Bratislava", 0, "203.0.113.105", "443", "443", "udp"
        ));
        servers.add(105, new Server(
                105, "Slovenia", "slovenia-pq-02-p.ovpn", 2131231104,
                null, "p1", "Ljubljana", 0, "203.0.113.106", "443", "443", "udp"
        ));
        servers.add(106, new Server(
                106, "South Africa", "sa-uh-01-p.ovpn", 2131231105,
                null, "p1", "Johannesburg", 0, "203.0.113.107", "443", "443", "udp"
        ));
        // This entry's fourth argument is smaller than those of its neighbours at indices 106 and
        // 108, so that slot does not rise with list order and nothing can rely on it being sorted.
        servers.add(107, new Server(
                107, "South Korea", "sk-pq-01-p.ovpn", 2131230982,
                null, "p1", "Seoul", 0, "203.0.113.108", "443", "443", "udp"
        ));
        servers.add(108, new Server(
                108, "Spain", "spain-pq-01-p.ovpn", 2131231106,
                null, "p1", "Madrid", 2, "203.0.113.109", "443", "443", "udp"
        ));
        servers.add(109, new Server(
                109, "Spain", "spain-ionos-04-p.ovpn", 2131231106,
                null, "p1", "Madrid", 2, "203.0.113.110", "443", "443", "udp"
        ));
        servers.add(110, new Server(
                110, "Spain", "spain-ionos-05-p.ovpn", 2131231106,
                null, "p1", "Madrid", 2, "203.0.113.111", "443", "443", "udp"
        ));
        servers.add(111, new Server(
                111, "Spain", "spain-ionos-06-p.ovpn", 2131231106,
                null, "p1", "Madrid", 2, "203.0.113.112", "443", "443", "udp"
        ));
        servers.add(112, new Server(
                112, "Sweden", "sweden-bv-04-p.ovpn", 2131231113,
                null, "p1", "Stockholm", 2, "203.0.113.113", "443", "443", "udp"
        ));
        servers.add(113, new Server(
                113, "Switzerland", "swiss-itldc-01-p.ovpn", 2131231114,
                null, "p1", "Geneva", 2, "203.0.113.114", "443", "443", "udp"
        ));
        servers.add(114, new Server(
                114, "Switzerland", "swiss-ish-01-p.ovpn", 2131231114,
                null, "p1", "Zurich", 2, "203.0.113.115", "443", "443", "udp"
        ));
        servers.add(115, new Server(
                115, "Taiwan", "taiwan-ln-02-p.ovpn", 2131231115,
                null, "p1", "Taipei", 0, "203.0.113.116", "443", "443", "udp"
        ));
        servers.add(116, new Server(
                116, "Thailand", "thailand-081-p.ovpn", 2131231117,
                null, "p1", "Bangkok", 0, "203.0.113.117", "443", "443", "udp"
        ));
        servers.add(117, new Server(
                117, "Thailand", "thailand-06-p.ovpn", 2131231117,
                null, "p1", "Bangkok", 0, "203.0.113.118", "443", "443", "udp"
        ));
        // Second entry with an empty first "443" slot and "tcp", matching the Egypt entry at index
        // 24.
        servers.add(118, new Server(
                118, "Tunisia", "tunisia-safozi-03-p.ovpn", 2131231120,
                null, "p1", "Tunis", 0, "203.0.113.119", "", "443", "tcp"
        ));
        servers.add(119, new Server(
                119, "Turkey", "turkey-uh-01-p.ovpn", 2131231121,
                null, "p1", "Istanbul", 0, "203.0.113.120", "443", "443", "udp"
        ));
        servers.add(120, new Server(
                120, "Turkey", "turkey-pq-01-p.ovpn", 2131231121,
                null, "p1", "Izmir", 0, "203.0.113.121", "443", "443", "udp"
        ));
        servers.add(121, new Server(
                121, "UAE", "uae-bv-01-p.ovpn", 2131231122,
                null, "p1", "Al Fujayrah", 0, "203.0.113.122", "443", "443", "udp"
        ));
        servers.add(122, new Server(
                122, "UAE", "uae-uh-01-p.ovpn", 2131231122,
                null, "p1", "Dubai", 0, "203.0.113.123", "443", "443", "udp"
        ));
        servers.add(123, new Server(
                123, "UAE", "uae-ish-01-p.ovpn", 2131231122,
                null, "p1", "Dubai", 0, "203.0.113.124", "443", "443", "udp"
        ));
        servers.add(124, new Server(
                124, "Ukraine", "ukraine-itldc-02-p.ovpn", 2131231123,
                null, "p1", "Kharkiv", 0, "203.0.113.125", "443", "443", "udp"
        ));
        servers.add(125, new Server(
                125, "Ukraine", "ukraine-itldc-01-p.ovpn", 2131231123,
                null, "p1", "Kharkiv", 0, "203.0.113.126", "443", "443", "udp"
        ));
        // Start of the United Kingdom run, indices 126 through 138, thirteen entries over four
        // city strings, all with 1 as the eighth argument.
        servers.add(126, new Server(
                126, "United Kingdom", "uk-pq-03-p.ovpn", 2131231124,
                null, "p1", "Coventry", 1, "203.0.113.127", "443", "443", "udp"
        ));
        servers.add(127, new Server(
                127, "United Kingdom", "uk-pq-02-p.ovpn", 2131231124,
                null, "p1", "Coventry", 1, "203.0.113.128", "443", "443", "udp"
        ));
        servers.add(128, new Server(
                128, "United Kingdom", "uk-pq-01-p.ovpn", 2131231124,
                null, "p1", "Coventry", 1, "203.0.113.129", "443", "443", "udp"
        ));
        servers.add(129, new Server(
                129, "United Kingdom", "uk-ionos-05-p.ovpn", 2131231124,
                null, "p1", "Gloucester", 1, "203.0.113.130", "443", "443", "udp"
        ));
        servers.add(130, new Server(
                130, "United Kingdom", "uk-ionos-04-p.ovpn", 2131231124,
                null, "p1", "Gloucester", 1, "203.0.113.131", "443", "443", "udp"
        ));
        servers.add(131, new Server(
                131, "United Kingdom", "uk-ionos-03-p.ovpn", 2131231124,
                null, "p1", "Gloucester", 1, "203.0.113.132", "443", "443", "udp"
        ));
        servers.add(132, new Server(
                132, "United Kingdom", "uk-ionos-02-p.ovpn", 2131231124,
                null, "p1", "Gloucester", 1, "203.0.113.133", "443", "443", "udp"
        ));
        servers.add(133, new Server(
                133, "United Kingdom", "uk-bv-05-p.ovpn", 2131231124,
                null, "p1", "London", 1, "203.0.113.134", "443", "443", "udp"
        ));
        servers.add(134, new Server(
                134, "United Kingdom", "uk-bv-08-p.ovpn", 2131231124,
                null, "p1", "London", 1, "203.0.113.135", "443", "443", "udp"
        ));
        servers.add(135, new Server(
                135, "United Kingdom", "uk-onevps-05-p.ovpn", 2131231124,
                null, "p1", "London", 1, "203.0.113.136", "443", "443", "udp"
        ));
        servers.add(136, new Server(
                136, "United Kingdom", "uk-bv-07-p.ovpn", 2131231124,
                null, "p1", "London", 1, "203.0.113.137", "443", "443", "udp"
        ));
        servers.add(137, new Server(
                137, "United Kingdom", "uk-gcore-01-p.ovpn", 2131231124,
                null, "p1", "London", 1, "203.0.113.138", "443", "443", "udp"
        ));
        servers.add(138, new Server(
                138, "United Kingdom", "uk-ish-02-p.ovpn", 2131231124,
                null, "p1", "Manchester", 1, "203.0.113.139", "443", "443", "udp"
        ));
        // Start of the USA run, indices 139 through 175, thirty-seven entries and the longest run
        // in the table. Several city strings repeat inside it, so city plus country does not
        // single out one entry; only the address does.
        servers.add(139, new Server(
                139, "USA", "usa-bv-30-p.ovpn", 2131231125,
                null, "p1", "Atlanta", 1, "203.0.113.140", "443", "443", "udp"
        ));
        servers.add(140, new Server(
                140, "USA", "usa-tk-10-p.ovpn", 2131231125,
                null, "p1", "Chicago", 1, "203.0.113.141", "443", "443", "udp"
        ));
        servers.add(141, new Server(
                141, "USA", "usa-bv-24-p.ovpn", 2131231125,
                null, "p1", "Chicago", 1, "203.0.113.142", "443", "443", "udp"
        ));
        servers.add(142, new Server(
                142, "USA", "usa-bv-25-p.ovpn", 2131231125,
                null, "p1", "Chicago", 1, "203.0.113.143", "443", "443", "udp"
        ));
        servers.add(143, new Server(
                143, "USA", "usa-itldc-06-p.ovpn", 2131231125,
                null, "p1", "Chicago", 1, "203.0.113.144", "443", "443", "udp"
        ));
        servers.add(144, new Server(
                144, "USA", "usa-itldc-05-p.ovpn", 2131231125,
                null, "p1", "Chicago", 1, "203.0.113.145", "443", "443", "udp"
        ));
        servers.add(145, new Server(
                145, "USA", "usa-turnkey-09-p.ovpn", 2131231125,
                null, "p1", "Colorado", 1, "203.0.113.146", "443", "443", "udp"
        ));
        servers.add(146, new Server(
                146, "USA", "usa-turnkey-10-p.ovpn", 2131231125,
                null, "p1", "Colorado", 1, "203.0.113.147", "443", "443", "udp"
        ));
        servers.add(147, new Server(
                147, "USA", "usa-uh-01-p.ovpn", 2131231125,
                null, "p1", "Dallas", 1, "203.0.113.148", "443", "443", "udp"
        ));
        servers.add(148, new Server(
                148, "USA", "usa-ish-02-p.ovpn", 2131231125,
                null, "p1", "Dallas", 1, "203.0.113.149", "443", "443", "udp"
        ));
        servers.add(149, new Server(
                149, "USA", "usa-ionos-04-p.ovpn", 2131231125,
                null, "p1", "Kansas City", 1, "203.0.113.150", "443", "443", "udp"
        ));
        servers.add(150, new Server(
                150, "USA", "usa-ionos-05-p.ovpn", 2131231125,
                null, "p1", "Kansas City", 1, "203.0.113.151", "443", "443", "udp"
        ));
        servers.add(151, new Server(
                151, "USA", "usa-ionos-03-p.ovpn", 2131231125,
                null, "p1", "Kansas City", 1, "203.0.113.152", "443", "443", "udp"
        ));
        servers.add(152, new Server(
                152, "USA", "usa-frantech-13-p.ovpn", 2131231125,
                null, "p1", "Las Vegas", 1, "203.0.113.153", "443", "443", "udp"
        ));
        servers.add(153, new Server(
                153, "USA", "usa-frantech-14-p.ovpn", 2131231125,
                null, "p1", "Las Vegas", 1, "203.0.113.154", "443", "443", "udp"
        ));
        servers.add(154, new Server(
                154, "USA", "usa-frantech-05-p.ovpn", 2131231125,
                null, "p1", "Las Vegas", 1, "203.0.113.155", "443", "443", "udp"
        ));
        servers.add(155, new Server(
                155, "USA", "usa-tk-12-p.ovpn", 2131231125,
                null, "p1", "Los Angeles", 1, "203.0.113.156", "443", "443", "udp"
        ));
        servers.add(156, new Server(
                156, "USA", "usa-tk-11-p.ovpn", 2131231125,
                null, "p1", "Los Angeles", 1, "203.0.113.157", "443", "443", "udp"
        ));
        servers.add(157, new Server(
                157, "USA", "usa-itldc-04-p.ovpn", 2131231125,
                null, "p1", "Los Angeles", 1, "203.0.113.158", "443", "443", "udp"
        ));
        servers.add(158, new Server(
                158, "USA", "usa-itldc-03-p.ovpn", 2131231125,
                null, "p1", "Los Angeles", 1, "203.0.113.159", "443", "443", "udp"
        ));
        servers.add(159, new Server(
                159, "USA", "usa-tk-13-p.ovpn", 2131231125,
                null, "p1", "Miami", 1, "203.0.113.160", "443", "443", "udp"
        ));
        servers.add(160, new Server(
                160, "USA", "usa-frantech-12-p.ovpn", 2131231125,
                null, "p1", "Miami", 1, "203.0.113.161", "443", "443", "udp"
        ));
        servers.add(161, new Server(
                161, "USA", "usa-itldc-01-p.ovpn", 2131231125,
                null, "p1", "Miami", 1, "203.0.113.162", "443", "443", "udp"
        ));
        servers.add(162, new Server(
                162, "USA", "usa-gcore-02-p.ovpn", 2131231125,
                null, "p1", "Miami", 1, "203.0.113.163", "443", "443", "udp"
        ));
        servers.add(163, new Server(
                163, "USA", "usa-gcore-03-p.ovpn", 2131231125,
                null, "p1", "Minneapolis", 1, "203.0.113.164", "443", "443", "udp"
        ));
        servers.add(164, new Server(
                164, "USA", "usa-gcore-04-p.ovpn", 2131231125,
                null, "p1", "Minneapolis", 1, "203.0.113.165", "443", "443", "udp"
        ));
        servers.add(165, new Server(
                165, "USA", "usa-pq-01-p.ovpn", 2131231125,
                null, "p1", "New Jersey", 1, "203.0.113.166", "443", "443", "udp"
        ));
        servers.add(166, new Server(
                166, "USA", "usa-itldc-02-p.ovpn", 2131231125,
                null, "p1", "New Jersey", 1, "203.0.113.167", "443", "443", "udp"
        ));
        servers.add(167, new Server(
                167, "USA", "usa-tk-15-p.ovpn", 2131231125,
                null, "p1", "New York", 1, "203.0.113.168", "443", "443", "udp"
        ));
        servers.add(168, new Server(
                168, "USA", "usa-frantech-09-p.ovpn", 2131231125,
                null, "p1", "New York", 1, "203.0.113.169", "443", "443", "udp"
        ));
        servers.add(169, new Server(
                169, "USA", "usa-frantech-10-p.ovpn", 2131231125,
                null, "p1", "New York", 1, "203.0.113.170", "443", "443", "udp"
        ));
        servers.add(170, new Server(
                170, "USA", "usa-frantech-07-p.ovpn", 2131231125,
                null, "p1", "New York", 1, "203.0.113.171", "443", "443", "udp"
        ));
        servers.add(171, new Server(
                171, "USA", "usa-frantech-08-p.ovpn", 2131231125,
                null, "p1", "New York", 1, "203.0.113.172", "443", "443", "udp"
        ));
        servers.add(172, new Server(
                172, "USA", "usa-frantech-03-p.ovpn", 2131231125,
                null, "p1", "New York", 1, "203.0.113.173", "443", "443", "udp"
        ));
        servers.add(173, new Server(
                173, "USA", "usa-frantech-04-p.ovpn", 2131231125,
                null, "p1", "New York", 1, "203.0.113.174", "443", "443", "udp"
        ));
        servers.add(174, new Server(
                174, "USA", "usa-hz-01-p.ovpn", 2131231125,
                null, "p1", "Seattle", 1, "203.0.113.175", "443", "443", "udp"
        ));
        servers.add(175, new Server(
                175, "USA", "usa-ish-01-p.ovpn", 2131231125,
                null, "p1", "Tampa", 1, "203.0.113.176", "443", "443", "udp"
        ));
        // Vietnam closes the table with two entries, indices 176 and 177, that share country, city
        // and both ints.
        servers.add(176, new Server(
                176, "Vietnam", "vietnam-vg-03-p.ovpn", 2131231126,
                null, "p1", "Ho Chi Minh", 0, "203.0.113.177", "443", "443", "udp"
        ));
        // Last entry at index 177, so once populate returns the list holds 178 entries, the most
        // that any finder scan can visit.
        servers.add(177, new Server(
                177, "Vietnam", "vietnam-vg-04-p.ovpn", 2131231126,
                null, "p1", "Ho Chi Minh", 0, "203.0.113.178", "443", "443", "udp"
        ));

        servers.size();
    }
}
