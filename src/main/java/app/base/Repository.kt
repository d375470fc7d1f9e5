package app.base

/** Base of the app's repositories: what a screen's view model reads its data through. */
abstract class Repository
