// Stand-in for the weather service (data/2.5/weather, data/3.0/onecall) and the app's own site
// (apps/Weather/info.json), which can't be reached here. Plain JDK, no dependencies.
// It answers from its data files (places.csv, alerts.csv beside this folder): the place nearest
// to the asked coordinates, with every time made from the current time.
//
// Run: java stubs/weather-server/stub/server/WeatherServer.java [--port N] [--key KEY] [--version-code N]
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WeatherServer {
    /**
     * The placeholder key of the app's manifest.
     */
    public static final String DEFAULT_KEY = "PUT-YOUR-API-KEY-HERE";
    static final long HOUR = 3600, DAY = 86400;

    final HttpServer server;
    final String key;
    final List<Map<String, String>> places, alerts;
    /**
     * The newest versionCode that the app's site offers.
     */
    public volatile int versionCode;

    public WeatherServer(int port, String key, int versionCode, Path dataFolder) throws IOException {
        this.key = key;
        this.versionCode = versionCode;
        places = readCsv(dataFolder.resolve("places.csv"));
        alerts = readCsv(dataFolder.resolve("alerts.csv"));
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    public WeatherServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> options = new HashMap<>(Map.of("--port", "8080", "--key", DEFAULT_KEY, "--version-code", "1"));
        for (int i = 0; i + 1 < args.length; i += 2) options.put(args[i], args[i + 1]);
        WeatherServer server = new WeatherServer(Integer.parseInt(options.get("--port")), options.get("--key"),
                Integer.parseInt(options.get("--version-code")), Paths.get("stubs", "weather-server")).start();
        System.out.println("Weather stand-in listening on http://localhost:" + server.getPort() + "/");
    }

    static List<Map<String, String>> readCsv(Path file) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        String[] header = null;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] cells = line.split(",", -1);
            if (header == null) {
                header = cells;
                continue;
            }
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < header.length; i++) row.put(header[i], cells[i]);
            rows.add(row);
        }
        return rows;
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/apps/Weather/info.json")) {
            send(exchange, 200, "{\"version_code\":" + versionCode + "}");
            return;
        }
        // Only lat, lon and appid are read here, unlike the real service: units, lang, exclude and
        // its other parameters are ignored, so replies always use the data file's units and
        // wording and never leave out any section.
        boolean current = path.equals("/data/2.5/weather"), full = path.equals("/data/3.0/onecall");
        if (!current && !full) {
            send(exchange, 404, "{\"cod\":\"404\",\"message\":\"Internal error\"}");
            return;
        }
        if (!key.equals(query.get("appid"))) {
            send(exchange, 401, "{\"cod\":401,\"message\":\"Invalid API key.\"}");
            return;
        }
        double lat, lon;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (NullPointerException | NumberFormatException e) {
            send(exchange, 400, "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}");
            return;
        }
        if (!(Math.abs(lat) <= 90) || !(Math.abs(lon) <= 180)) {
            send(exchange, 400, "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}");
            return;
        }
        // The real service answers for the coordinates asked; here the reply is for the nearest
        // place in places.csv, and its coord, lat and lon fields give that place's position, not
        // the requested one.
        Place place = new Place(nearest(lat, lon), Instant.now().getEpochSecond());
        send(exchange, 200, current ? place.currentWeather() : place.fullWeather());
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    Map<String, String> nearest(double lat, double lon) {
        Map<String, String> best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Map<String, String> place : places) {
            double distance = distance(lat, lon, Double.parseDouble(place.get("lat")), Double.parseDouble(place.get("lon")));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }

    // Great-circle distance in radians
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lon2 - lon1);
        return Math.acos(Math.max(-1, Math.min(1, Math.sin(p1) * Math.sin(p2) + Math.cos(p1) * Math.cos(p2) * Math.cos(dl))));
    }

    /**
     * One place's weather at a moment: its data file values, shaped by the time of day.
     */
    class Place {
        final Map<String, String> row;
        final long now;
        final ZoneId zone;
        final double lat, lon, temp, range, windSpeed, uvi;

        Place(Map<String, String> row, long now) {
            this.row = row;
            this.now = now;
            zone = ZoneId.of(row.get("timezone"));
            lat = number("lat");
            lon = number("lon");
            temp = number("temp");
            range = number("range");
            windSpeed = number("wind_speed");
            uvi = number("uvi");
        }

        double number(String column) {
            return Double.parseDouble(row.get(column));
        }

        int offset() {
            return zone.getRules().getOffset(Instant.ofEpochSecond(now)).getTotalSeconds();
        }

        LocalDate day(int days) {
            return Instant.ofEpochSecond(now).atZone(zone).toLocalDate().plusDays(days);
        }

        long localTime(LocalDate date, int hour) {
            return date.atStartOfDay(zone).plusHours(hour).toEpochSecond();
        }

        /**
         * Sunrise and sunset (Unix seconds) of a day, from the NOAA solar equations; near the poles
         * the sun is kept just rising and setting at noon rather than never.
         */
        long[] sun(LocalDate date) {
            double gamma = 2 * Math.PI / 365 * (date.getDayOfYear() - 1);
            double equationOfTime = 229.18 * (0.000075 + 0.001868 * Math.cos(gamma) - 0.032077 * Math.sin(gamma)
                    - 0.014615 * Math.cos(2 * gamma) - 0.040849 * Math.sin(2 * gamma));
            double declination = 0.006918 - 0.399912 * Math.cos(gamma) + 0.070257 * Math.sin(gamma)
                    - 0.006758 * Math.cos(2 * gamma) + 0.000907 * Math.sin(2 * gamma);
            double latitude = Math.toRadians(lat);
            double cosHourAngle = Math.cos(Math.toRadians(90.833)) / (Math.cos(latitude) * Math.cos(declination))
                    - Math.tan(latitude) * Math.tan(declination);
            double hourAngle = Math.toDegrees(Math.acos(Math.max(-0.99, Math.min(0.99, cosHourAngle))));
            long midnightUtc = date.atStartOfDay(ZoneId.of("UTC")).toEpochSecond();
            return new long[]{midnightUtc + Math.round((720 - 4 * (lon + hourAngle) - equationOfTime) * 60),
                    midnightUtc + Math.round((720 - 4 * (lon - hourAngle) - equationOfTime) * 60)};
        }

        /**
         * Moonrise and moonset of a day: the moon rises about 50 minutes later each day, from the
         * sunrise at new moon, and sets about 12 h 25 min after rising.
         */
        long[] moon(LocalDate date) {
            double synodicMonth = 29.530588853 * DAY;
            double age = ((localTime(date, 12) - 947182440L) % synodicMonth + synodicMonth) % synodicMonth / synodicMonth;
            long rise = sun(date)[0] + Math.round(age * DAY);
            return new long[]{rise, rise + 12 * HOUR + 25 * 60};
        }

        // The day's swing peaks at 15:00 and bottoms at 03:00 local time; later days drift a little.
        double temperature(long time) {
            double hours = (time + offset()) % DAY / 3600.0;
            long days = Math.floorDiv(time - now, DAY);
            return temp + range * Math.sin(2 * Math.PI * (hours - 9) / 24) + 1.5 * Math.sin(days);
        }

        /**
         * The real service models feels-like temperature from how people perceive heat and wind;
         * here it is only the temperature less half the wind speed.
         */
        double feelsLike(double temperature) {
            return temperature - 0.5 * windSpeed;
        }

        double uvi(long time) {
            long[] sun = sun(Instant.ofEpochSecond(time).atZone(zone).toLocalDate());
            if (time <= sun[0] || time >= sun[1]) return 0;
            return uvi * Math.sin(Math.PI * (time - sun[0]) / (sun[1] - sun[0]));
        }

        String weather(long time) {
            long[] sun = sun(Instant.ofEpochSecond(time).atZone(zone).toLocalDate());
            String icon = row.get("condition") + (time >= sun[0] && time < sun[1] ? "d" : "n");
            return "[{\"main\":" + text(row.get("main")) + ",\"description\":" + text(row.get("description"))
                    + ",\"icon\":\"" + icon + "\"}]";
        }

        String currentWeather() {
            long[] sun = sun(day(0));
            return "{\"coord\":{\"lon\":" + lon + ",\"lat\":" + lat + "},\"weather\":" + weather(now)
                    + ",\"main\":{\"temp\":" + decimal(temperature(now)) + ",\"feels_like\":" + decimal(feelsLike(temperature(now)))
                    + ",\"temp_min\":" + decimal(temp - range) + ",\"temp_max\":" + decimal(temp + range)
                    + ",\"pressure\":" + row.get("pressure") + ",\"humidity\":" + row.get("humidity") + "}"
                    + ",\"visibility\":" + row.get("visibility")
                    + ",\"wind\":{\"speed\":" + row.get("wind_speed") + ",\"deg\":" + row.get("wind_deg") + "}"
                    + ",\"clouds\":{\"all\":" + row.get("clouds") + "},\"dt\":" + now
                    + ",\"sys\":{\"country\":\"" + row.get("country") + "\",\"sunrise\":" + sun[0] + ",\"sunset\":" + sun[1] + "}"
                    + ",\"timezone\":" + offset() + ",\"id\":" + row.get("id") + ",\"name\":" + text(row.get("name")) + ",\"cod\":200}";
        }

        /**
         * Unlike the real One Call reply, there is no minutely block, whatever the place.
         */
        String fullWeather() {
            StringBuilder json = new StringBuilder("{\"lat\":" + lat + ",\"lon\":" + lon + ",\"timezone\":\"" + zone.getId()
                    + "\",\"timezone_offset\":" + offset() + ",\"current\":" + hour(now) + ",\"hourly\":[");
            long firstHour = now - now % HOUR;
            for (int i = 0; i < 48; i++) json.append(i == 0 ? "" : ",").append(hour(firstHour + i * HOUR));
            json.append("],\"daily\":[");
            for (int i = 0; i < 8; i++) json.append(i == 0 ? "" : ",").append(day(day(i)));
            json.append("]");
            List<String> placeAlerts = new ArrayList<>();
            for (Map<String, String> alert : alerts) {
                if (!alert.get("place_id").equals(row.get("id"))) continue;
                long start = now + Math.round(Double.parseDouble(alert.get("start")) * HOUR);
                List<String> tags = new ArrayList<>();
                for (String tag : alert.get("tags").split(";")) if (!tag.isEmpty()) tags.add(text(tag));
                placeAlerts.add("{\"sender_name\":" + text(alert.get("sender_name")) + ",\"event\":" + text(alert.get("event"))
                        + ",\"start\":" + start + ",\"end\":" + (start + Math.round(Double.parseDouble(alert.get("hours")) * HOUR))
                        + ",\"description\":" + text(alert.get("description")) + ",\"tags\":[" + String.join(",", tags) + "]}");
            }
            // Like the service, a place without alerts has no alerts list.
            if (!placeAlerts.isEmpty()) json.append(",\"alerts\":[").append(String.join(",", placeAlerts)).append("]");
            return json.append("}").toString();
        }

        /**
         * The real hourly entries also carry dew_point and pop, and the real current block also
         * has sunrise, sunset and dew_point; none of these are in this object, which serves for
         * both.
         */
        String hour(long time) {
            double temperature = temperature(time);
            return "{\"dt\":" + time + ",\"temp\":" + decimal(temperature) + ",\"feels_like\":" + decimal(feelsLike(temperature))
                    + ",\"pressure\":" + row.get("pressure") + ",\"humidity\":" + row.get("humidity")
                    + ",\"uvi\":" + decimal(uvi(time)) + ",\"clouds\":" + row.get("clouds") + ",\"visibility\":" + row.get("visibility")
                    + ",\"wind_speed\":" + row.get("wind_speed") + ",\"wind_deg\":" + row.get("wind_deg") + ",\"weather\":" + weather(time) + "}";
        }

        /**
         * The real daily entries also carry moon_phase, pop and dew_point, which are absent here.
         * The uvi is the data file's fixed value for every day, not a forecast per day.
         */
        String day(LocalDate date) {
            long noon = localTime(date, 12);
            long[] sun = sun(date), moon = moon(date);
            double drift = 1.5 * Math.sin(Math.floorDiv(noon - now, DAY));
            String rain = row.get("rain").equals("0") ? "" : ",\"rain\":" + row.get("rain");
            String snow = row.get("snow").equals("0") ? "" : ",\"snow\":" + row.get("snow");
            return "{\"dt\":" + noon + ",\"sunrise\":" + sun[0] + ",\"sunset\":" + sun[1] + ",\"moonrise\":" + moon[0] + ",\"moonset\":" + moon[1]
                    + ",\"temp\":{\"day\":" + decimal(temperature(noon)) + ",\"min\":" + decimal(temp - range + drift) + ",\"max\":" + decimal(temp + range + drift)
                    + ",\"night\":" + decimal(temperature(localTime(date, 23))) + ",\"eve\":" + decimal(temperature(localTime(date, 18)))
                    + ",\"morn\":" + decimal(temperature(localTime(date, 6))) + "}"
                    + ",\"feels_like\":{\"day\":" + decimal(feelsLike(temperature(noon))) + ",\"night\":" + decimal(feelsLike(temperature(localTime(date, 23))))
                    + ",\"eve\":" + decimal(feelsLike(temperature(localTime(date, 18)))) + ",\"morn\":" + decimal(feelsLike(temperature(localTime(date, 6)))) + "}"
                    + ",\"pressure\":" + row.get("pressure") + ",\"humidity\":" + row.get("humidity") + ",\"wind_speed\":" + row.get("wind_speed")
                    + ",\"wind_deg\":" + row.get("wind_deg") + ",\"clouds\":" + row.get("clouds") + ",\"uvi\":" + decimal(uvi)
                    + rain + snow + ",\"weather\":" + weather(noon) + "}";
        }
    }

    static String decimal(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static String text(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
