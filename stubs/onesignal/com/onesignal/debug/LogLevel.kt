// Stand-in for OneSignal's log level, written from the app's calls: NONE keeps the stand-in quiet,
// VERBOSE logs what it records.
package com.onesignal.debug

/**
 * Only two of the SDK's levels; it also has FATAL, ERROR, WARN, INFO and DEBUG.
 */
enum class LogLevel { NONE, VERBOSE }
