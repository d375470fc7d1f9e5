package com.eldero.ui.interfaces

/** Marks the screen that hosts the image gallery's pages (GalleryActivity); it declares no calls. */
interface GalleryInterface
