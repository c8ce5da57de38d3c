// Stand-in of the Mobile Ads SDK's request configuration (the ad service is not rebuilt): the child
// and under-age tags, -1 meaning unset; nothing here sets them.
package ads.config

class ComponentCore {
    val tagForChildDirectedTreatment: Int = -1
    val tagForUnderAgeOfConsent: Int = -1
}
