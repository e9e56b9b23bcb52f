/*
 * Declares the three load states a game can be in: idle, loading, error.
 */
package com.belvaro.gj

enum class GameLoadState { IDLE, LOADING, ERROR }
