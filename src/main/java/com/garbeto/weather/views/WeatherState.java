/*
 * Scenes WeatherRender can draw; each constant selects one painter in its switch.
 */
package com.garbeto.weather.views;

public enum WeatherState {
    CLEAR,
    CLEAR_NIGHT,

    RAIN,
    SNOW,

    CLOUDS,
    CLOUDS_NIGHT,

    CLOUDS2,
    CLOUDS2_NIGHT,

    THUNDER
}
