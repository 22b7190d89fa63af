package com.garbeto.weather.data_classes;

/**
 * The weather service's current-weather answer. Field names follow its JSON, because Gson both
 * parses the answer and saves it.
 */
public class CurrentWeather {
    Coordinate coord;
    Weather[] weather;
    Main main;
    int visibility;
    Wind wind;
    long dt;
    int id;
    String name;

    public Coordinate getCoordinate() {
        return coord;
    }

    /**
     * The answer holds a list of conditions; the first is the primary one.
     */
    public Weather getWeather() {
        return weather[0];
    }

    public Main getMain() {
        return main;
    }

    public int getVisibility() {
        return visibility;
    }

    public Wind getWind() {
        return wind;
    }

    public long getDt() {
        return dt;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static class Coordinate {
        Double lon;
        Double lat;

        public Double getLon() {
            return lon;
        }

        public Double getLat() {
            return lat;
        }
    }

    /**
     * Temperatures are kept as the service's text, e.g. "21.5", and rounded for display.
     */
    public static class Main {
        String temp;
        String feels_like;
        String temp_min;
        String temp_max;
        int pressure;
        int humidity;

        public String getTemp() {
            return temp;
        }

        public String getFeels_like() {
            return feels_like;
        }

        public String getTemp_min() {
            return temp_min;
        }

        public String getTemp_max() {
            return temp_max;
        }

        public int getPressure() {
            return pressure;
        }

        public int getHumidity() {
            return humidity;
        }
    }

    public static class Wind {
        float speed;
        int deg;

        public float getSpeed() {
            return speed;
        }

        public int getDeg() {
            return deg;
        }
    }

    @Override
    public String toString() {
        return "CurrentWeather{" +
                "name='" + name + '\'' +
                ", id=" + id +
                ", dt=" + dt +
                '}';
    }
}
