// Stand-in for ML Kit's DownloadConditions, written from the app's calls: the default conditions
// (no Wi-Fi or charging requirement) made by its builder.
package com.google.mlkit.common.model

class DownloadConditions private constructor() {
    class Builder {
        fun build() = DownloadConditions()
    }
}
