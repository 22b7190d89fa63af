package com.garbeto.weather;

import com.garbeto.weather.views.WeatherState;

/**
 * Picks the animated background for the weather service's icon code, e.g. "10n": the two digits
 * name the condition and the letter tells day ("d") from night ("n").
 */
public class BackgroundManager {
    WeatherState weatherState = WeatherState.CLEAR;

    public void setWeatherState(String icon) {
        boolean night = icon.endsWith("n");
        switch (icon.substring(0, 2)) {
            case "01":
                weatherState = night ? WeatherState.CLEAR_NIGHT : WeatherState.CLEAR;
                break;
            case "02":
            case "03":
                weatherState = night ? WeatherState.CLOUDS_NIGHT : WeatherState.CLOUDS;
                break;
            case "04":
            case "50":
                weatherState = night ? WeatherState.CLOUDS2_NIGHT : WeatherState.CLOUDS2;
                break;
            case "09":
            case "10":
                weatherState = WeatherState.RAIN;
                break;
            case "11":
                weatherState = WeatherState.THUNDER;
                break;
            case "13":
                weatherState = WeatherState.SNOW;
                break;
        }
    }

    public WeatherState getWeatherState() {
        return weatherState;
    }
}
