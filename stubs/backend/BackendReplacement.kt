// Stand-in for the insurer's REST backend (the /api/v1 to /api/v5 paths that the api/ clients
// call): a Ktor server on 127.0.0.1 that keeps what the app sends and gives it back.
// - A resource POSTed to a collection is kept under that collection and under its kind (the
//   collection's last path segment), with an "_id" when it has none; GET, PUT, PATCH and DELETE on
//   a kept path read, replace, merge and remove it; GET on a collection lists what it holds, and
//   query parameters keep the entries whose fields match them. A path of collection/id pairs
//   names one resource, any other a collection.
// - The API version is not part of the key: /api/v1/x and /api/v2/x name the same resource.
// - Disaster cases are built with the app's own models (a CreateDisasterCaseDto becomes the
//   DisasterCaseDto of the stored contract). Contracts are the insurer's: a test puts them, as
//   the JSON of the app's ContractResponse (a case copies its details from it, numbers read as text where the
//   details take text).
// - Customers are built with the app's own models: POST /customers/anonymous makes an anonymous
//   customer whose userKey is its id; /customers/authentified (and its /login) is the customer of
//   the signed-in account, unknown (401) until the app creates it (POST) or a test puts it.
// - A bearer token, when sent, must be one that the sign-in stand-in handed out and that has not
//   expired; otherwise the answer is 401. A path that holds nothing answers 404. A PATCH answers
//   the merged resource with "updated": true, as the insurer's UpdatedResponseDto says.
// - What only the insurer's own rules decide gets a plain answer: every claim nature is covered
//   (disaster-cases .../warranty-check answers true), every account may be deleted
//   (customers/authentified/deletion-eligibility answers eligible) and sponsor (sponsorship/eligibility);
//   no quote declaration is excluded
//   (simulations .../validate-declaration answers no exclusion), nor any termination reason
//   (contracts/{id}/cancellation-request/validate-step answers no exclusion); and a price: POST
//   /simulations/price keeps the simulation sent (under /simulations) and answers it as the
//   estimate of its productType, its declaration as sent, its options the insurer's formulas that
//   a test puts under /formulas/{productType} (the app's OptionDto), the n-th (from 0) priced
//   10 € × (n + 2) a month and twelve times that a year, with no saving.
//   New bank details (PUT /bank-details/update?contractsId=...) are kept as the IBAN of each contract
//   named (/contracts/{id}/iban) and answered as updated.
//   A home contract's amendment is priced the same way (its formulas those of its productType) and,
//   validated, gives the contract the children sent.
//   A termination (POST /contracts/{id}/cancellation) is kept on the contract as its cancellation,
//   the contract ending on the date asked for; the answer is the contract.
//   A certificate asked for (POST /contracts/{id}/certificate/generate) is kept under
//   /certificates/{id}, its url the answer.
package backend

import fr.melrovik.melrovikApi.frontOffice.models.AnonymousCustomerForZMSDto
import fr.melrovik.melrovikApi.frontOffice.models.AuthentifiedCustomerForZMSDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateAnonymousCustomerDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateDisasterCaseDto
import fr.melrovik.melrovikApi.frontOffice.models.DisasterCaseContractDetailsDto
import fr.melrovik.melrovikApi.frontOffice.models.DisasterCaseCustomerDto
import fr.melrovik.melrovikApi.frontOffice.models.DisasterCaseDto
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseSituation
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseStatus
import fr.melrovik.melrovikApi.frontOffice.models.EInsurerName
import fr.melrovik.melrovikApi.frontOffice.models.EligibleResponseDto
import fr.melrovik.melrovikApi.frontOffice.models.SponsorshipEligibilityDto
import io.ktor.http.HttpStatusCode
import io.ktor.http.ContentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.path
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import signin.SignInServer
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BackendReplacement {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false; encodeDefaults = true }

    /** Kept resources, by path without the /api/vN prefix, e.g. "/disaster-cases/42". */
    private val resources = ConcurrentHashMap<String, JsonElement>()

    private var server: EmbeddedServer<*, *>? = null

    private var baseUrl = ""

    /** Starts the server on a free port of 127.0.0.1 and gives its base URL. */
    fun start(): String {
        val engine = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
            intercept(ApplicationCallPipeline.Call) { answer(call) }
        }.start(wait = false)
        server = engine
        val port = kotlinx.coroutines.runBlocking { engine.engine.resolvedConnectors().first().port }
        baseUrl = "http://127.0.0.1:$port"
        return baseUrl
    }

    fun stop() {
        server?.stop(0, 0)
    }

    /** Puts a contract as the insurer holds it, under /contracts/{id}. */
    fun putContract(id: String, contract: JsonObject) {
        resources["/contracts/$id"] = contract
    }

    /** Puts the customer of a signed-in account (its login), as the JSON of AuthentifiedCustomerForZMSDto. */
    fun putCustomer(login: String, customer: JsonObject) {
        resources["/customers/authentified/$login"] = customer
    }

    /** Puts what the insurer's backend answers under a path (without the /api/vN prefix), e.g. a contract's warranties. */
    fun put(path: String, value: JsonElement) {
        resources[path] = value
    }

    /** POSTs a resource (a path without the /api/vN prefix) as the app would, and gives what is kept. */
    fun post(path: String, resource: JsonObject): JsonElement? = create(path, resource.toString()).second

    /** What the backend holds under a path (without the /api/vN prefix), e.g. "/customers/anonymous/42". */
    fun get(path: String): JsonElement? = resources[path]

    private suspend fun answer(call: ApplicationCall) {
        val token = call.request.headers["Authorization"]?.removePrefix("Bearer ")
        if (token != null && !SignInServer.isValid(token)) {
            return call.respondText("", status = HttpStatusCode.Unauthorized)
        }
        var key = call.request.path().replace(Regex("^/api/v\\d+"), "").trimEnd('/')
        val method = call.request.httpMethod.value
        if (key == "/customers/authentified/deletion-eligibility") {
            return call.respondText(json.encodeToString(EligibleResponseDto.serializer(), EligibleResponseDto(true)), ContentType.Application.Json)
        }
        if (key == "/sponsorship/eligibility") {
            return call.respondText(json.encodeToString(SponsorshipEligibilityDto.serializer(), SponsorshipEligibilityDto(true)), ContentType.Application.Json)
        }
        if (key == "/bank-details/update" && method == "PUT") {
            val sent = JsonObjectOrNull(call.receiveText()) ?: return call.respondText("", status = HttpStatusCode.BadRequest)
            resources[key] = sent
            call.request.queryParameters.getAll("contractsId").orEmpty().flatMap { it.split(',') }.forEach { resources["/contracts/$it/iban"] = sent }
            return call.respondText("""{"updated": true, "errors": []}""", ContentType.Application.Json)
        }
        if (key == "/customers/authentified" || key == "/customers/authentified/login") {
            val login = token?.let(SignInServer::account)
            key = "/customers/authentified/$login"
            if (login == null || (method != "POST" && !resources.containsKey(key))) {
                return call.respondText("", status = HttpStatusCode.Unauthorized)
            }
            if (method == "POST") {
                resources[key] = authentifiedCustomer(login)
                return call.respondText(resources[key].toString(), ContentType.Application.Json, HttpStatusCode.OK)
            }
        }
        val (status, body) = when (method) {
            "GET" -> read(key, call.request.queryParameters.entries().associate { it.key to it.value.first() })
            "POST" -> create(key, call.receiveText())
            "PUT" -> JsonObjectOrNull(call.receiveText())?.let { resources[key] = it; HttpStatusCode.OK to it }
                ?: (HttpStatusCode.BadRequest to null)
            "PATCH" -> patch(key, call.receiveText())
            "DELETE" -> if (resources.remove(key) != null) HttpStatusCode.OK to null else HttpStatusCode.NotFound to null
            else -> HttpStatusCode.MethodNotAllowed to null
        }
        call.respondText(body?.toString() ?: "", ContentType.Application.Json, status)
    }

    private fun read(key: String, query: Map<String, String>): Pair<HttpStatusCode, JsonElement?> {
        resources[key]?.let { return HttpStatusCode.OK to it }
        val kind = key.substringAfterLast('/')
        val held = resources.filterKeys { it.startsWith("$key/") && '/' !in it.removePrefix("$key/") }.values
            .ifEmpty { resources.filterKeys { it.startsWith("/$kind/") && it.count { c -> c == '/' } == 2 }.values }
        // A path of collection/id pairs names one resource: it is missing. Any other names a
        // collection, which may be empty.
        if (held.isEmpty() && key.split('/').count { it.isNotEmpty() } % 2 == 0) {
            return HttpStatusCode.NotFound to null
        }
        val matching = held.filter { item ->
            query.all { (name, value) ->
                val field = (item as? JsonObject)?.get(name) ?: return@all true
                (field as? JsonPrimitive)?.content == value
            }
        }
        return HttpStatusCode.OK to JsonArray(matching)
    }

    private fun create(key: String, text: String): Pair<HttpStatusCode, JsonElement?> {
        if (key.endsWith("/warranty-check")) {
            return HttpStatusCode.OK to JsonPrimitive(true)
        }
        if (key.endsWith("/validate-declaration")) {
            return HttpStatusCode.OK to JsonObject(mapOf("exclusions" to JsonArray(emptyList())))
        }
        if (key.endsWith("/cancellation-request/validate-step")) {
            return HttpStatusCode.OK to JsonObject(mapOf("exclusion" to JsonArray(emptyList())))
        }
        if (key == "/simulations/price") {
            val sent = JsonObjectOrNull(text) ?: return HttpStatusCode.BadRequest to null
            return create("/simulations", estimate(sent).toString())
        }
        val sent = JsonObjectOrNull(text) ?: return HttpStatusCode.BadRequest to null
        if (key.endsWith("/certificate/generate")) {
            val id = UUID.randomUUID().toString()
            resources["/certificates/$id"] = JsonObject(sent + ("contract" to JsonPrimitive(key.split('/')[2])))
            return HttpStatusCode.OK to JsonObject(mapOf("url" to JsonPrimitive("$baseUrl/api/v1/certificates/$id")))
        }
        Regex("^/contracts/([^/]+)/amendment/(mrh/request-price|validate)$").find(key)?.let { match ->
            return amendment("/contracts/${match.groupValues[1]}", match.groupValues[2] == "validate", sent)
        }
        Regex("^/contracts/([^/]+)/cancellation$").find(key)?.let { match ->
            val contractKey = "/contracts/${match.groupValues[1]}"
            val contract = resources[contractKey]?.jsonObject ?: return HttpStatusCode.NotFound to null
            val cancellation = JsonObject(mapOf("id" to JsonPrimitive(UUID.randomUUID().toString()), "type" to sent["type"]!!,
                "createdAt" to JsonPrimitive(Instant.now().toString())))
            val end = sent["cancellationDate"]?.jsonPrimitive?.content?.let { Instant.parse(it).toEpochMilli() }
            val cancelled = JsonObject(contract + ("cancellation" to cancellation) + listOfNotNull(end?.let { "validityEndDate" to JsonPrimitive(it) }))
            resources[contractKey] = cancelled
            return HttpStatusCode.OK to cancelled
        }
        val id = (sent["_id"] ?: sent["id"])?.jsonPrimitive?.content ?: UUID.randomUUID().toString()
        val contractId = Regex("^/contracts/([^/]+)/disaster-cases$").find(key)?.groupValues?.get(1)
        val kept = if (contractId != null) {
            disasterCase(id, contractId, json.decodeFromJsonElement(CreateDisasterCaseDto.serializer(), sent))
                ?: return HttpStatusCode.NotFound to null
        } else if (key == "/customers/anonymous") {
            anonymousCustomer(id, json.decodeFromJsonElement(CreateAnonymousCustomerDto.serializer(), sent))
        } else {
            JsonObject(sent + ("_id" to JsonPrimitive(id)))
        }
        resources["$key/$id"] = kept
        resources["/${key.substringAfterLast('/')}/$id"] = kept
        return HttpStatusCode.OK to kept
    }

    private fun estimate(sent: JsonObject): JsonObject {
        val id = UUID.randomUUID().toString()
        val now = JsonPrimitive(Instant.now().toEpochMilli())
        val productType = sent["productType"]?.jsonPrimitive?.content
        val formulas = (resources["/formulas/$productType"] as? JsonArray).orEmpty().mapIndexed { n, formula ->
            val monthly = 10.0 * (n + 2)
            fun dues(price: Double) = JsonObject(mapOf("price" to JsonPrimitive(price), "initialPrice" to JsonPrimitive(price), "costSaving" to JsonPrimitive(0.0)))
            JsonObject(formula.jsonObject + mapOf("monthly" to dues(monthly), "yearly" to dues(12 * monthly)))
        }
        val estimation = JsonObject(mapOf("options" to JsonArray(formulas), "adnSimulationInfo" to JsonObject(mapOf("idReference" to JsonPrimitive(id)))))
        return JsonObject(sent + mapOf("_id" to JsonPrimitive(id), "id" to JsonPrimitive(id), "creationDate" to now, "requestDate" to now, "estimation" to estimation))
    }

    /**
     * A home contract's amendment: its price (POST .../amendment/mrh/request-price, the options sent
     * kept on the contract) is the contract as an estimate priced as a quote is; its validation
     * (POST .../amendment/validate) gives the contract the children sent and answers the contract.
     */
    private fun amendment(contractKey: String, validate: Boolean, sent: JsonObject): Pair<HttpStatusCode, JsonElement?> {
        val contract = resources[contractKey]?.jsonObject ?: return HttpStatusCode.NotFound to null
        if (!validate) {
            resources["$contractKey/amendment"] = sent
            return HttpStatusCode.OK to JsonObject(estimate(contract) + ("idRequest" to JsonPrimitive(1)))
        }
        val info = contract["contractInfo"]?.jsonObject.orEmpty()
        val amended = JsonObject(contract + ("contractInfo" to JsonObject(info + ("children" to (sent["children"] ?: JsonArray(emptyList()))))))
        resources[contractKey] = amended
        return HttpStatusCode.OK to amended
    }

    private fun anonymousCustomer(id: String, sent: CreateAnonymousCustomerDto): JsonElement {
        val now = Instant.now()
        val customer = AnonymousCustomerForZMSDto(
            _id = id, userKey = id, nickname = sent.nickname.orEmpty(), role = "anonymous",
            updatedAt = now.toString(), createdAt = now.toEpochMilli(), device = sent.device, browser = sent.browser,
        )
        return json.encodeToJsonElement(AnonymousCustomerForZMSDto.serializer(), customer)
    }

    private fun authentifiedCustomer(login: String): JsonElement {
        val id = UUID.randomUUID().toString()
        val customer = AuthentifiedCustomerForZMSDto(
            _id = id, userKey = id, login = login, firstname = "", lastname = "", username = login, email = login,
            mobilenumber = "", role = "customer", createdAt = Instant.now().toEpochMilli(),
        )
        return json.encodeToJsonElement(AuthentifiedCustomerForZMSDto.serializer(), customer)
    }

    private fun disasterCase(id: String, contractId: String, sent: CreateDisasterCaseDto): JsonElement? {
        val contract = resources["/contracts/$contractId"]?.jsonObject ?: return null
        val now = Instant.now().toString()
        val case = DisasterCaseDto(
            _id = id,
            createdAt = now,
            updatedAt = now,
            createdByCustomer = true,
            reference = "S-$id",
            nature = sent.nature,
            status = EDisasterCaseStatus.values().first(),
            situation = EDisasterCaseSituation.values().first(),
            situationUpdatedAt = now,
            date = sent.date,
            declarationDate = now,
            circumstances = sent.circumstances,
            customer = json.decodeFromJsonElement(DisasterCaseCustomerDto.serializer(), contract["customer"] ?: JsonObject(emptyMap())),
            contract = json.decodeFromJsonElement(DisasterCaseContractDetailsDto.serializer(), contract),
            actors = sent.actors.orEmpty(),
            thirdParties = sent.thirdParties.orEmpty(),
            warranties = emptyList(),
            payments = emptyList(),
            insurerName = EInsurerName.values().first(),
            address = sent.address,
            town = sent.town,
            zipCode = sent.zipCode,
            country = sent.country,
            damageDescription = sent.damageDescription,
            isReportSignedByBothParties = sent.isReportSignedByBothParties,
            isPoliceInvolved = sent.isPoliceInvolved,
            carBrokenGlass = sent.carBrokenGlass,
            carDeclaration = sent.carDeclaration,
        )
        return json.encodeToJsonElement(DisasterCaseDto.serializer(), case)
    }

    private fun patch(key: String, text: String): Pair<HttpStatusCode, JsonElement?> {
        val kept = resources[key]?.jsonObject ?: return HttpStatusCode.NotFound to null
        val sent = JsonObjectOrNull(text) ?: return HttpStatusCode.BadRequest to null
        val merged = JsonObject(kept + sent)
        resources.keys.filter { resources[it] == kept }.forEach { resources[it] = merged }
        return HttpStatusCode.OK to JsonObject(merged + ("updated" to JsonPrimitive(true)))
    }

    @Suppress("FunctionName")
    private fun JsonObjectOrNull(text: String): JsonObject? =
        runCatching { json.parseToJsonElement(text) as? JsonObject }.getOrNull()
}
