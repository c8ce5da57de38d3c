/*
 * Gson type token that keeps the generic List<Link> type, used when writing link lists.
 */
package com.dortanix.tgrthaber.data.local

import com.dortanix.tgrthaber.domain.model.Link
import com.google.gson.reflect.TypeToken

class ToJsonLinkListType: TypeToken<List<Link>>()
