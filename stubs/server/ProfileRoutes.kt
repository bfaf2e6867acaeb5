// Backend stand-in, assistance profile: provinces and cities, and each user's donor and beneficiary
// profiles (familybank FamilyBankApi).
package stubs.server

private class Place(val id: Int, val titleFa: String, val titleEn: String, val provinceId: Int = 0)

private val PROVINCES = listOf(Place(1, "تهران", "Tehran"), Place(2, "اصفهان", "Isfahan"), Place(3, "فارس", "Fars"))
private val CITIES = listOf(
    Place(11, "تهران", "Tehran", 1), Place(12, "ری", "Rey", 1), Place(21, "اصفهان", "Isfahan", 2),
    Place(22, "کاشان", "Kashan", 2), Place(31, "شیراز", "Shiraz", 3),
)
private val TYPES = setOf("donor", "beneficiary")
private val FIELDS = ("contactMethod contactPolicy description donorKind donorHelpType donorPreferredCategory " +
    "donorLocationScope donorBudgetRange needCategory needTitle needDescription needUrgency").split(" ")

private fun Place.json() = mapOf("id" to id, "titleFa" to titleFa, "titleEn" to titleEn, "code" to null,
    "isActive" to true, "sortOrder" to id) + (if (provinceId > 0) mapOf("provinceId" to provinceId) else emptyMap())

fun StubServer.profileRoutes() {
    val v3 = "Vamino/api/v3"

    fun live(a: Account, type: String) = a.assistanceProfiles[type]?.takeIf { it["deletedAt"] == null }

    /**
     * Copies the request's given fields into [p], checking the place; a beneficiary's need needs a
     * title. Answers what is wrong (the app shows a refusal, status false, as the server's error).
     */
    fun fill(p: MutableMap<String, Any?>, call: Call): String? {
        val province = call.opt("provinceId")?.toInt() ?: p["provinceId"] as Int
        val city = call.opt("cityId")?.toInt() ?: p["cityId"] as Int
        if (PROVINCES.none { it.id == province }) return "unknown province $province"
        if (CITIES.none { it.id == city && it.provinceId == province }) return "city $city is not in province $province"
        p["provinceId"] = province
        p["cityId"] = city
        FIELDS.forEach { f -> call.opt(f)?.let { p[f] = it } }
        call.body["donorIsAnonymous"]?.takeUnless { it.isJsonNull }?.let { p["donorIsAnonymous"] = it.asBoolean }
        call.opt("needAmountEstimated")?.let { p["needAmountEstimated"] = it.toLong() }
        if ((p["contactMethod"] as String?).isNullOrBlank()) return "contactMethod is missing"
        if (p["profileType"] == "beneficiary" && (p["needTitle"] as String?).isNullOrBlank()) return "needTitle is missing"
        p["updatedAt"] = clock()
        return null
    }

    route("GET", "$v3/locations/provinces") { call ->
        account(call.header("token"))
        ok("provinces", "provinces" to PROVINCES.map { it.json() })
    }
    route("GET", "$v3/locations/cities") { call ->
        account(call.header("token"))
        val province = call["provinceId"].toInt()
        ok("cities", "cities" to CITIES.filter { it.provinceId == province }.map { it.json() })
    }
    route("GET", "$v3/assistance-profile/") { call ->
        val a = account(call.header("token"))
        val donor = live(a, "donor")
        val beneficiary = live(a, "beneficiary")
        ok("profiles", "hasAnyProfile" to (donor != null || beneficiary != null), "hasDonorProfile" to (donor != null),
            "hasBeneficiaryProfile" to (beneficiary != null), "donorProfile" to donor, "beneficiaryProfile" to beneficiary)
    }
    route("POST", "$v3/assistance-profile/") { call ->
        val a = account(call.header("token"))
        val type = call["profileType"]
        if (type !in TYPES) return@route refused("unknown profile type $type")
        if (live(a, type) != null) return@route refused("a $type profile exists already")
        if (call["acceptMatchingConsent"] != "true") return@route refused("the matching terms are not accepted")
        val now = clock()
        val p = mutableMapOf<String, Any?>("id" to a.id * 10 + (if (type == "donor") 1 else 2), "userId" to a.id,
            "userFullName" to "${a.firstName} ${a.lastName}", "userMobile" to a.phone, "profileType" to type,
            "profileStatus" to "active", "createdAt" to now, "submittedAt" to now, "matchingConsentAt" to now)
        fill(p, call)?.let { return@route refused(it) }
        a.assistanceProfiles[type] = p
        ok("profile saved", "profile" to p)
    }
    route("PUT", "$v3/assistance-profile/{profileType}") { call ->
        val a = account(call.header("token"))
        val p = live(a, call["profileType"]) ?: return@route refused("no ${call["profileType"]} profile")
        val edited = p.toMutableMap()
        fill(edited, call)?.let { return@route refused(it) }
        p.putAll(edited)
        ok("profile updated", "profile" to p)
    }
    route("DELETE", "$v3/assistance-profile/{profileType}") { call ->
        val a = account(call.header("token"))
        val p = live(a, call["profileType"]) ?: return@route refused("no ${call["profileType"]} profile")
        p["deletedAt"] = clock()
        ok("profile deleted")
    }
}
