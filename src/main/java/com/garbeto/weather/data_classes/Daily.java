/*
 * Holds one day of the full answer under the service's JSON field names. Each getter returns its
 * field as stored, except getWeather, which returns the first condition. Temperatures sit as text
 * in Temp and FeelsLike and are rounded by callers. uvi, rain and snow are boxed Floats so that an
 * absent value stays null; DailyActivity shows a null rain or snow as 0.
 */
package com.garbeto.weather.data_classes;

/**
 * One day of the full answer. Times are Unix seconds; rain and snow are null on a dry day.
 */
public class Daily {
    long dt;
    long sunrise;
    long sunset;
    long moonrise;
    long moonset;
    Temp temp;
    FeelsLike feels_like;
    int pressure;
    int humidity;
    float wind_speed;
    int wind_deg;
    int clouds;
    /**
     * Boxed, unlike the other numbers, so it can be null.
     */
    Float uvi;
    Float rain;
    Float snow;
    Weather[] weather;

    public long getDt() {
        return dt;
    }

    public long getSunrise() {
        return sunrise;
    }

    public long getSunset() {
        return sunset;
    }

    public long getMoonrise() {
        return moonrise;
    }

    public long getMoonset() {
        return moonset;
    }

    public Temp getTemp() {
        return temp;
    }

    public FeelsLike getFeels_like() {
        return feels_like;
    }

    public int getPressure() {
        return pressure;
    }

    public int getHumidity() {
        return humidity;
    }

    public float getWind_speed() {
        return wind_speed;
    }

    public int getWind_deg() {
        return wind_deg;
    }

    public int getClouds() {
        return clouds;
    }

    public Float getUvi() {
        return uvi;
    }

    public Float getRain() {
        return rain;
    }

    public Float getSnow() {
        return snow;
    }

    /**
     * The first listed condition is the primary one; the array must hold at least one entry.
     */
    public Weather getWeather() {
        return weather[0];
    }

    /**
     * Text values such as "21.5"; callers parse and round them for display.
     */
    public static class Temp {
        String day;
        String night;
        String min;
        String max;

        public String getDay() {
            return day;
        }

        public String getNight() {
            return night;
        }

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }
    }

    /**
     * Only day and night values are kept for the felt temperature.
     */
    public static class FeelsLike {
        String day;
        String night;

        public String getDay() {
            return day;
        }

        public String getNight() {
            return night;
        }
    }
}
