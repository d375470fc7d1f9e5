/*
 * Concrete application class; inherits all startup behaviour from MainApplication unchanged.
 */
package com.eldero

class CustomApplication : MainApplication() {
}
