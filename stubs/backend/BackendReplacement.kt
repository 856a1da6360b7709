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
// - An invitation POSTed to /invitations is kept as the app's InvitationDto: its guest as sent,
//   its requester the signed-in customer. HEAD answers the status that GET would, with no body.
// - /consents is the signed-in customer's consent (kept under /consents/{login}): none (404) until
//   the app sends one (POST), then the one sent; a contract's consent (POST /contract-consent/{id})
//   is kept as the app's ContractConsentDto of that contract.
// - A file that a test puts (putFile, e.g. a contract's document or a blog's RSS feed) is served as it is, its type
//   that of its name's extension. The app's requests to the insurer's web site (insurance.example, insurer.example)
//   come here under the same path (environment2.LocalSiteInterceptor), so its documents are the files a run puts there.
// - A file sent as a form (POST /files, multipart) is kept under /files/{id} with its form fields
//   and the sent file's name and size, and answered as the app's FilePostOutDto.
// - A bearer token, when sent, must be one that the sign-in stand-in handed out and that has not
//   expired; otherwise the answer is 401. A path that holds nothing answers 404. A PATCH answers
//   the merged resource with "updated": true, as the insurer's UpdatedResponseDto says.
// - What only the insurer's own rules decide gets a plain answer: every claim nature is covered
//   (disaster-cases .../warranty-check answers true), every account may be deleted
//   (customers/authentified/deletion-eligibility answers eligible) and sponsor (sponsorship/eligibility);
//   an anonymous customer's phone may have the smartphone insurance (its device isDeviceEligible);
//   a simulation POSTed (/simulations) is a partial estimate (its id and dates set); an anonymous customer's simulation
//   taken over by the signed-in customer (PATCH /customers/{userKey}/simulations/{id}) keeps its id; a simulation
//   validated (POST /quotes/{id}/validation) becomes the signed-in customer's quote, estimated at the option chosen,
//   valid 30 days (kept under /quotes/{id}); no quote declaration is excluded
//   (simulations .../validate-declaration answers no exclusion), nor any termination reason
//   (contracts/{id}/cancellation-request/validate-step answers no exclusion); and a price: POST
//   /simulations/price keeps the simulation sent (under /simulations) and answers it as the
//   estimate of its productType, its declaration as sent, its options the insurer's formulas that
//   a test puts under /formulas/{productType} (the app's OptionDto), the n-th (from 0) priced
//   10 € × (n + 2) a month and twelve times that a year, with no saving.
//   New bank details (PUT /bank-details/update?contractsId=...) are kept as the IBAN of each contract
//   named (/contracts/{id}/iban) and answered as updated.
//   A contract's unpaid bills are its unpaid state as a test puts it (/unpaid-state/{id}, the app's
//   ContractUnpaidStateDTO); their payment asked for (GET /contracts/{id}/regularization) gets a new
//   payment intent, and its validation (PUT) is kept there and marks that unpaid state paid.
//   A home or car contract's amendment is priced the same way (its formulas those of its productType, its
//   declaration the one sent over the contract's; a car's with each formula's option choices, as a test
//   puts them on the formula under "optionsChoices", none if it puts none) and, validated, gives the
//   contract that declaration, the formula chosen at its price and the children sent.
//   A termination (POST /contracts/{id}/cancellation) is kept on the contract as its cancellation,
//   the contract ending on the date asked for; the answer is the contract.
//   A motorbike's winterizing (the DalbenoDto that a test puts under /winterizings/{id}; POST
//   /winterizings/request-price/{id} and /confirm/{id}, named by its id or its contract's): its price is
//   the contract's formulas priced as a quote is, the period asked for kept as requested; its
//   confirmation makes that period confirmed, one period and its days fewer left.
//   A car contract's secondary driver (POST /contracts/{id}/secondary-drivers/price and /confirm): its price is the
//   contract's formula priced as a quote is, a year of it as the driver's premium; confirmed, the driver is kept on the
//   contract (/contracts/{id}/secondary-drivers/{driver}, enabled) and in the household as a member who is that
//   contract's secondary driver (/full-members/{driver}, /beneficiaries/{driver}).
//   The claim declaration's steps after its nature (POST /flows/claim starts a declaration's flow at
//   its nature, PUT /flows/claim gives the step just answered): the next of one fixed order, the
//   same for every nature (accident type, damage areas, third parties, police, driver, circumstances,
//   recap).
//   A certificate asked for (POST /contracts/{id}/certificate/generate) is kept under
//   /certificates/{id}, its url the answer. A quote's payment asked for (POST /quotes/{id}/payment)
//   is kept under that path and answered with a new payment intent (the billing service's), which
//   the payment sheet stand-in leaves unpaid. A quote subscribed (POST /quotes/{id}/subscription)
//   becomes its contract, kept under /contracts/{id}: the quote as subscribed, with the contract
//   details that its payment sent, and its contract document, a one-page PDF served at its
//   contractPdfUrl (/files/{number}.pdf).
//   A contract's e-signature: asked for (POST /contracts/{id}/signature/request, or request-again),
//   its SMS code is sent to the signer, the signed-in customer; the code that the SMS carries is
//   always SIGNATURE_CODE (123456). Validated (POST .../signature/validate) with that code, the
//   signature is kept under /contracts/{id}/signature as signed; any other code is refused as the
//   insurer refuses it (400, details.message INCORRECT_CODE).
//   A promo code checked for a quote (GET /quotes/{id}/promotional-offers/{code}/validity) applies
//   when the backend holds its offer (a test puts it under /promotional-offers/{code}, as the app's
//   PromotionalOfferDto); any other code is refused as not found (NOT_APPLICABLE,
//   LEO_PROMOTIONAL_CODE_NOT_FOUND).
// - A contract's sharing link (POST /contract-sharing-links, the app's CreatePrivaLinLinkDto) is kept as the app's
//   PrivaLinLinkDto, valid a week: its url the app's invitation link (/jalleZo?id=) at this server, its QR code a
//   one-pixel PNG (QR_CODE), which stands for the link's QR code.
//   Its invitation consumed (POST /contract-rights, the app's CreateContractRightDto) is kept as the app's ContractRightDto,
//   and the link's contract, which its sharer holds (a test puts it under /members/{creator}/contracts/{id}), is then among
//   the customer's shared contracts (/share-contracts).
// - Proof files: GET /contracts/{id}/proof-files/{proofType} gives a new upload's guid and the path
//   to send the file to, on the insurer's file storage: a second, plain socket server (Ktor's and the
//   JDK's servers refuse the app's `tags[n]` header names) that keeps a file sent there under
//   /uploads/{guid}, as its type and size (it serves none back);
//   PATCH /contracts/{id}/proof-files/{guid} confirms the upload once its file is held
//   (ConfirmProofFileUploadResponseDto), else 404.
// - The assistance partner's session request (POST /assistance-requests, where a run points the
//   remote config's assistance_url) is kept like any resource and answered with its id as the
//   partner's session id ("id").
// - Bookings are built with the app's own models: a CreateBookingDto POSTed to /bookings is kept as
//   the BookingDto of the slot it takes, with that slot's duration as a test puts the slots under
//   /bookings/slots (30 minutes if none is held); deleting one answers the DeletedBookingDto.
package backend

import android.text.format.DateUtils
import fr.melrovik.melrovikApi.frontOffice.models.AnonymousCustomerForZMSDto
import fr.melrovik.melrovikApi.frontOffice.models.AuthentifiedCustomerDto
import fr.melrovik.melrovikApi.frontOffice.models.AuthentifiedCustomerForZMSDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateAnonymousCustomerDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateDisasterCaseDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateInvitationDto
import fr.melrovik.melrovikApi.frontOffice.models.DisasterCaseContractDetailsDto
import fr.melrovik.melrovikApi.frontOffice.models.DisasterCaseCustomerDto
import fr.melrovik.melrovikApi.frontOffice.models.DisasterCaseDto
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseSituation
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseStatus
import fr.melrovik.melrovikApi.frontOffice.models.EInsurerName
import fr.melrovik.melrovikApi.frontOffice.models.EligibleResponseDto
import fr.melrovik.melrovikApi.frontOffice.models.FilePostOutDto
import fr.melrovik.melrovikApi.frontOffice.models.GuestDto
import fr.melrovik.melrovikApi.frontOffice.models.InvitationDto
import fr.melrovik.melrovikApi.frontOffice.models.SponsorshipEligibilityDto
import io.ktor.http.HttpStatusCode
import io.ktor.http.ContentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.http.content.MultiPartData
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.server.request.contentType
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receiveMultipart
import io.ktor.utils.io.toByteArray
import io.ktor.server.request.path
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.response.respondBytes
import io.ktor.http.defaultForFilePath
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import signin.SignInServer
import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BackendReplacement {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false; encodeDefaults = true }

    /** Kept resources, by path without the /api/vN prefix, e.g. "/disaster-cases/42". */
    private val resources = ConcurrentHashMap<String, JsonElement>()

    /** Files served as they are, by path without the /api/vN prefix, e.g. "/files/card.pdf". */
    private val files = ConcurrentHashMap<String, ByteArray>()

    private var server: EmbeddedServer<*, *>? = null

    private var baseUrl = ""

    private var storage: ServerSocket? = null

    private var storageUrl = ""

    /** Starts the server on a free port of 127.0.0.1 and gives its base URL. */
    fun start(): String {
        val engine = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
            intercept(ApplicationCallPipeline.Call) { answer(call) }
        }.start(wait = false)
        server = engine
        val port = kotlinx.coroutines.runBlocking { engine.engine.resolvedConnectors().first().port }
        baseUrl = "http://127.0.0.1:$port"
        storage = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).also { socket ->
            thread(isDaemon = true) {
                while (true) (runCatching { socket.accept() }.getOrNull() ?: break).use { client -> runCatching {
                    val input = DataInputStream(client.getInputStream().buffered())
                    @Suppress("DEPRECATION") val lines = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
                    val headers = lines.drop(1).associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
                    val (method, path) = lines.first().split(' ')
                    val size = ByteArray(headers["content-length"]?.toInt() ?: 0).also(input::readFully).size
                    if (method != "GET") resources[path] = JsonObject(mapOf("contentType" to JsonPrimitive(headers["content-type"]), "size" to JsonPrimitive(size)))
                    val status = if (method != "GET") "200 OK" else "404 Not Found"
                    client.getOutputStream().write("HTTP/1.1 $status\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                } }
            }
        }
        storageUrl = "http://127.0.0.1:${storage!!.localPort}"
        return baseUrl
    }

    fun stop() {
        server?.stop(0, 0)
        storage?.close()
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

    /** Puts a file that the backend serves as it is under a path (without the /api/vN prefix), e.g. a contract's document. */
    fun putFile(path: String, content: ByteArray) {
        files[path] = content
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
        files[key]?.takeIf { method == "GET" }?.let { return call.respondBytes(it, ContentType.defaultForFilePath(key)) }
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
        val regularization = Regex("^/contracts/([^/]+)/regularization$").find(key)?.groupValues?.get(1)
        if (regularization != null && method == "GET") {
            return call.respondText(paymentIntent().toString(), ContentType.Application.Json)
        }
        if (regularization != null && method == "PUT") {
            resources[key] = JsonObjectOrNull(call.receiveText()) ?: return call.respondText("", status = HttpStatusCode.BadRequest)
            resources["/unpaid-state/$regularization"]?.let { resources["/unpaid-state/$regularization"] = JsonObject(it.jsonObject + ("isUnpaid" to JsonPrimitive(false))) }
            return call.respondText("""{"updated": true}""", ContentType.Application.Json)
        }
        if (key == "/consents") {
            key = "/consents/${token?.let(SignInServer::account)}"
            if (method == "POST") {
                val sent = JsonObjectOrNull(call.receiveText()) ?: return call.respondText("", status = HttpStatusCode.BadRequest)
                resources[key] = JsonObject(sent + ("_id" to JsonPrimitive(UUID.randomUUID().toString())))
                return call.respondText(resources[key].toString(), ContentType.Application.Json)
            }
        }
        if (method == "POST" && key.matches(Regex("^/contract-consent/[^/]+$"))) {
            val sent = JsonObjectOrNull(call.receiveText()) ?: return call.respondText("", status = HttpStatusCode.BadRequest)
            resources[key] = JsonObject(sent + ("contractId" to JsonPrimitive(key.substringAfterLast('/'))))
            return call.respondText(resources[key].toString(), ContentType.Application.Json)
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
        val proofFile = Regex("^/contracts/([^/]+)/proof-files/([^/]+)$").find(key)?.groupValues
        if (method == "GET" && proofFile != null && !resources.containsKey(key)) {
            val guid = UUID.randomUUID().toString()
            val attachment = mapOf("idDocument" to JsonPrimitive(guid), "idEncrypted" to JsonPrimitive(guid),
                "url" to JsonPrimitive("$storageUrl/uploads/$guid"), "metadata" to JsonObject(mapOf("guid" to JsonPrimitive(guid))))
            resources["/contracts/${proofFile[1]}/proof-files/$guid"] = JsonObject(mapOf("attachment" to JsonObject(attachment),
                "attachmentIndex" to JsonPrimitive(0), "hasBeenUpload" to JsonPrimitive(false), "attachmentType" to JsonPrimitive(proofFile[2])))
            return call.respondText(JsonObject(mapOf("guid" to JsonPrimitive(guid), "path" to JsonPrimitive("$storageUrl/uploads/$guid"))).toString(), ContentType.Application.Json)
        }
        if (method == "PATCH" && proofFile != null) {
            val kept = resources[key]?.takeIf { resources.containsKey("/uploads/${proofFile[2]}") }?.jsonObject
                ?: return call.respondText("", status = HttpStatusCode.NotFound)
            resources[key] = JsonObject(kept + ("hasBeenUpload" to JsonPrimitive(true)))
            return call.respondText(resources[key].toString(), ContentType.Application.Json)
        }
        if (method == "POST" && call.request.contentType().match(ContentType.MultiPart.FormData)) {
            return call.respondText(keepFile(key, call.receiveMultipart()).toString(), ContentType.Application.Json)
        }
        Regex("^/quotes/[^/]+/promotional-offers/([^/]+)/validity$").find(key)?.let { match ->
            val offer = resources["/promotional-offers/${match.groupValues[1]}"]
            val validity = if (offer != null) mapOf("resultCode" to JsonPrimitive("APPLICABLE"), "promotionalOffer" to offer)
                else mapOf("resultCode" to JsonPrimitive("NOT_APPLICABLE"), "errorCode" to JsonPrimitive("LEO_PROMOTIONAL_CODE_NOT_FOUND"))
            return call.respondText(JsonObject(validity).toString(), ContentType.Application.Json)
        }
        val (status, body) = when (method) {
            "GET" -> read(key, call.request.queryParameters.entries().associate { it.key to it.value.first() })
            "HEAD" -> read(key, emptyMap()).first to null
            "POST" -> create(key, call.receiveText(), token?.let(SignInServer::account))
            "PUT" -> JsonObjectOrNull(call.receiveText())?.let { if (key == "/flows/claim") HttpStatusCode.OK to claimFlow(it) else { resources[key] = it; HttpStatusCode.OK to it } }
                ?: (HttpStatusCode.BadRequest to null)
            "PATCH" -> patch(key, call.receiveText())
            "DELETE" -> if (resources.remove(key) == null) HttpStatusCode.NotFound to null
                else HttpStatusCode.OK to JsonObject(mapOf("deletedCount" to JsonPrimitive(1))).takeIf { key.startsWith("/bookings/") }
            else -> HttpStatusCode.MethodNotAllowed to null
        }
        call.respondText(body?.toString() ?: "", ContentType.Application.Json, status)
    }

    private fun read(key: String, query: Map<String, String>): Pair<HttpStatusCode, JsonElement?> {
        resources[key]?.let { return HttpStatusCode.OK to it }
        val kind = key.substringAfterLast('/')
        val held = resources.filterKeys { it.startsWith("$key/") && '/' !in it.removePrefix("$key/") }.values
            .ifEmpty { resources.filterKeys { it.startsWith("/$kind/") && it.count { c -> c == '/' } == 2 }.values }
            .filterIsInstance<JsonObject>()
        // A path of collection/id pairs names one resource: it is missing. Any other names a
        // collection, which may be empty.
        if (held.isEmpty() && key.split('/').count { it.isNotEmpty() } % 2 == 0) {
            return HttpStatusCode.NotFound to null
        }
        val matching = held.filter { item ->
            query.all { (name, value) ->
                val field = item.get(name) ?: return@all true
                (field as? JsonPrimitive)?.content == value
            }
        }
        return HttpStatusCode.OK to JsonArray(matching)
    }

    private fun create(key: String, text: String, login: String? = null): Pair<HttpStatusCode, JsonElement?> {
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
        Regex("^/quotes/([^/]+)/subscription$").find(key)?.let { return subscription(it.groupValues[1]) }
        Regex("^/quotes/([^/]+)/validation$").find(key)?.let { return validation(it.groupValues[1], JsonObjectOrNull(text), login) }
        Regex("^/contracts/([^/]+)/signature/(request|request-again|validate)$").find(key)?.let { return signature(it.groupValues[1], it.groupValues[2], text, login) }
        Regex("^/winterizings/(request-price|confirm)/([^/]+)$").find(key)?.let { match ->
            return winterizing(match.groupValues[2], match.groupValues[1] == "confirm", JsonObjectOrNull(text))
        }
        val sent = JsonObjectOrNull(text) ?: return HttpStatusCode.BadRequest to null
        if (key == "/flows/claim") {
            return HttpStatusCode.OK to claimFlow(sent)
        }
        if (Regex("^/quotes/[^/]+/payment$").matches(key)) {
            val intent = paymentIntent()
            resources["$key/${intent["id"]!!.jsonPrimitive.content}"] = sent
            return HttpStatusCode.OK to intent
        }
        if (key.endsWith("/certificate/generate")) {
            val id = UUID.randomUUID().toString()
            resources["/certificates/$id"] = JsonObject(sent + ("contract" to JsonPrimitive(key.split('/')[2])))
            return HttpStatusCode.OK to JsonObject(mapOf("url" to JsonPrimitive("$baseUrl/api/v1/certificates/$id")))
        }
        Regex("^/contracts/([^/]+)/amendment/(mrh/request-price|car/request-price|validate)$").find(key)?.let { match ->
            return amendment("/contracts/${match.groupValues[1]}", match.groupValues[2], sent)
        }
        if (key == "/contract-sharing-links") {
            val id = UUID.randomUUID().toString()
            val now = java.time.LocalDateTime.now().withNano(0)
            resources["$key/$id"] = JsonObject(sent + mapOf("_id" to JsonPrimitive(id), "createdAt" to JsonPrimitive(now.toString()),
                "updatedAt" to JsonPrimitive(now.toString()), "expiryDate" to JsonPrimitive(now.plusDays(7).toString()),
                "url" to JsonPrimitive("$baseUrl/jalleZo?id=$id"), "qrCode" to JsonPrimitive("data:image/png;base64,$QR_CODE")))
            return HttpStatusCode.OK to resources["$key/$id"]
        }
        if (key == "/contract-rights") {
            val id = UUID.randomUUID().toString()
            val now = JsonPrimitive(java.time.LocalDateTime.now().withNano(0).toString())
            val contractId = sent["contractId"]!!.jsonPrimitive.content
            val creator = resources["/contract-sharing-links/${sent["privaLinLinkId"]!!.jsonPrimitive.content}"]?.jsonObject?.get("creator")?.jsonPrimitive?.content
            resources["/members/$creator/contracts/$contractId"]?.let { resources["/share-contracts/$contractId"] = it }
            resources["$key/$id"] = JsonObject(sent + mapOf("_id" to JsonPrimitive(id), "createdAt" to now, "updatedAt" to now))
            return HttpStatusCode.OK to resources["$key/$id"]
        }
        Regex("^/contracts/([^/]+)/secondary-drivers/(price|confirm)$").find(key)?.let { match ->
            return secondaryDriver("/contracts/${match.groupValues[1]}", match.groupValues[2] == "confirm", sent)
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
        } else if (key == "/invitations" && resources["/customers/authentified/$login"] != null) {
            invitation(id, json.decodeFromJsonElement(CreateInvitationDto.serializer(), sent), resources["/customers/authentified/$login"]!!)
        } else if (key == "/customers/anonymous") {
            anonymousCustomer(id, json.decodeFromJsonElement(CreateAnonymousCustomerDto.serializer(), sent))
        } else if (key == "/simulations" && "estimation" !in sent) {
            val now = JsonPrimitive(Instant.now().toEpochMilli())
            JsonObject(sent + mapOf("_id" to JsonPrimitive(id), "id" to JsonPrimitive(id), "state" to JsonPrimitive("PARTIAL_ESTIMATE"), "creationDate" to now, "requestDate" to now))
        } else if (key == "/bookings") {
            val start = sent["startDate"]?.jsonPrimitive?.content?.let(::instant)
            val slot = (resources["/bookings/slots"] as? JsonArray).orEmpty().map { it.jsonObject }
                .firstOrNull { it["startDate"]?.jsonPrimitive?.content?.let(::instant) == start }
            JsonObject(sent + mapOf("_id" to JsonPrimitive(id), "durationMinutes" to (slot?.get("durationMinutes") ?: JsonPrimitive(30))))
        } else if (key == "/assistance-requests") {
            JsonObject(sent + mapOf("_id" to JsonPrimitive(id), "id" to JsonPrimitive(id)))
        } else {
            JsonObject(sent + ("_id" to JsonPrimitive(id)))
        }
        resources["$key/$id"] = kept
        resources["/${key.substringAfterLast('/')}/$id"] = kept
        return HttpStatusCode.OK to kept
    }

    /** A new payment intent of the billing service (PaymentIntentDto), which the payment sheet stand-in leaves unpaid. */
    private fun paymentIntent(): JsonObject {
        val intent = "pi_" + UUID.randomUUID().toString().replace("-", "")
        return JsonObject(mapOf("id" to JsonPrimitive(intent), "object" to JsonPrimitive("payment_intent"),
            "amount" to JsonPrimitive(0), "captureMethod" to JsonPrimitive("automatic"), "clientSecret" to JsonPrimitive("${intent}_secret"),
            "confirmationMethod" to JsonPrimitive("automatic"), "created" to JsonPrimitive(Instant.now().epochSecond),
            "currency" to JsonPrimitive("eur"), "paymentMethodTypes" to JsonArray(listOf(JsonPrimitive("card")))))
    }

    /**
     * A simulation validated (POST /quotes/{id}/validation, the app's ValidateQuoteDto): the quote of the signed-in
     * customer (QuoteResponse), kept under /quotes/{id}: the simulation, estimated, with the option chosen at its price.
     */
    private fun validation(id: String, sent: JsonObject?, login: String?): Pair<HttpStatusCode, JsonElement?> {
        val simulation = resources["/simulations/$id"]?.jsonObject ?: return HttpStatusCode.NotFound to null
        val option = simulation["estimation"]?.jsonObject?.get("options")?.jsonArray
            ?.firstOrNull { it.jsonObject["id"] == sent?.get("selectedOptionId") } ?: return HttpStatusCode.BadRequest to null
        val customer = resources["/customers/authentified/$login"] ?: return HttpStatusCode.Unauthorized to null
        val now = Instant.now()
        resources["/quotes/$id"] = JsonObject(simulation + mapOf("state" to JsonPrimitive("ESTIMATED"), "selectedOption" to option,
            "firstleo" to customer, "validationDate" to JsonPrimitive(now.toEpochMilli()),
            "validityEndDate" to JsonPrimitive(now.plus(java.time.Duration.ofDays(30)).toEpochMilli())))
        return HttpStatusCode.OK to resources["/quotes/$id"]
    }

    /** The quote subscribed: its contract (the quote as subscribed, with the contract details its payment sent), kept under /contracts. */
    private fun subscription(quoteId: String): Pair<HttpStatusCode, JsonElement?> {
        val quote = resources["/quotes/$quoteId"]?.jsonObject ?: return HttpStatusCode.NotFound to null
        val paid = resources.filterKeys { it.startsWith("/quotes/$quoteId/payment/") }.values.lastOrNull()?.jsonObject
        val number = "C" + quoteId
        val contract = JsonObject(quote + mapOf("state" to JsonPrimitive("SUBSCRIBED"),
            "subscriptionDate" to JsonPrimitive(Instant.now().toEpochMilli()), "contractPdfUrl" to JsonPrimitive("$baseUrl/api/v1/files/$number.pdf"),
            "adnContractInfo" to JsonObject(mapOf("idClient" to JsonPrimitive(quoteId), "idReference" to JsonPrimitive(number),
                "key" to JsonPrimitive(number), "etat" to JsonPrimitive("SUBSCRIBED")))) +
            listOfNotNull(paid?.get("contractInfo")?.let { "contractInfo" to it }))
        resources["/quotes/$quoteId"] = JsonObject(quote + ("state" to JsonPrimitive("SUBSCRIBED")))
        resources["/contracts/$quoteId"] = contract
        files["/files/$number.pdf"] = PDF.toByteArray()
        return HttpStatusCode.OK to contract
    }

    /** A contract's e-signature by SMS code: asked for (a SignatureV1Dto, its code sent), or validated with the code. */
    private fun signature(contractId: String, step: String, text: String, login: String?): Pair<HttpStatusCode, JsonElement?> {
        resources["/contracts/$contractId"] ?: return HttpStatusCode.NotFound to null
        val key = "/contracts/$contractId/signature"
        if (step != "validate") {
            val id = UUID.randomUUID().toString()
            resources[key] = JsonObject(mapOf("_id" to JsonPrimitive(id), "signer" to (resources["/customers/authentified/$login"] ?: authentifiedCustomer(login.orEmpty())),
                "contractId" to JsonPrimitive(contractId), "idFile" to JsonPrimitive(id), "idMember" to JsonPrimitive(id), "idProcedure" to JsonPrimitive(id),
                "idOperation" to JsonPrimitive(id), "authId" to JsonPrimitive(id), "initDate" to JsonPrimitive(Instant.now().toEpochMilli()), "status" to JsonPrimitive("ongoing")))
            return HttpStatusCode.OK to resources[key]
        }
        val asked = resources[key]?.jsonObject ?: return HttpStatusCode.NotFound to null
        if (JsonObjectOrNull(text)?.get("code")?.jsonPrimitive?.content != SIGNATURE_CODE) {
            return HttpStatusCode.BadRequest to JsonObject(mapOf("statusCode" to JsonPrimitive(HttpStatusCode.BadRequest.value), "route" to JsonPrimitive("$key/validate"),
                "details" to JsonObject(mapOf("message" to JsonPrimitive("INCORRECT_CODE")))))
        }
        resources[key] = JsonObject(asked + mapOf("status" to JsonPrimitive("signed"), "endDate" to JsonPrimitive(Instant.now().toEpochMilli())))
        return HttpStatusCode.OK to JsonObject(mapOf("id" to asked["_id"]!!, "status" to JsonPrimitive("signed"), "type" to JsonPrimitive("validate")))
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
        val estimation = JsonObject(mapOf("options" to JsonArray(formulas), "adnSimulationInfo" to JsonObject(mapOf("idReference" to JsonPrimitive(id), "id_simulation" to JsonPrimitive(id)))))
        return JsonObject(sent + mapOf("_id" to JsonPrimitive(id), "id" to JsonPrimitive(id), "creationDate" to now, "requestDate" to now, "estimation" to estimation))
    }

    /** The contract's formula whose adnCode is [code], priced as a quote is (that option of its estimate), or null. */
    private fun formula(contract: JsonObject, code: JsonElement?) = estimate(contract)["estimation"]!!.jsonObject["options"]!!.jsonArray.firstOrNull { it.jsonObject["adnCode"] == code }

    /** A declaration's flow (ClaimFlowResponseDto) once the step sent as currentStep (a new flow: its nature) is answered. */
    private fun claimFlow(sent: JsonObject): JsonObject {
        val id = sent["flowId"]?.jsonPrimitive?.content ?: UUID.randomUUID().toString()
        val done = CLAIM_FLOW_STEPS.take(CLAIM_FLOW_STEPS.indexOf(sent["currentStep"]?.jsonPrimitive?.content ?: "NATURE") + 1)
        val flow = JsonObject(mapOf(
            "_id" to JsonPrimitive(id), "flowVersion" to (sent["flowVersion"] ?: resources["/flows/claim/$id"]?.jsonObject?.get("flowVersion") ?: JsonPrimitive(2)),
            "nextStep" to JsonPrimitive(CLAIM_FLOW_STEPS[done.size]), "stepsDone" to JsonArray(done.map(::JsonPrimitive)),
            "currentStepPosition" to JsonPrimitive(done.size), "totalStepCount" to JsonPrimitive(CLAIM_FLOW_STEPS.size),
            "data" to (sent["data"] ?: JsonObject(emptyMap())),
        ))
        resources["/flows/claim/$id"] = flow
        return flow
    }

    /**
     * A home or car contract's amendment: its price (POST .../amendment/mrh/request-price or car/request-price,
     * the declaration and options sent kept on the contract) is the contract, with the declaration sent over its own, as an
     * estimate priced as a quote is; its validation (POST .../amendment/validate) gives the contract that
     * declaration, the formula chosen (codeFormula) at its price and the children sent, and answers the contract.
     */
    private fun amendment(contractKey: String, step: String, sent: JsonObject): Pair<HttpStatusCode, JsonElement?> {
        val contract = resources[contractKey]?.jsonObject ?: return HttpStatusCode.NotFound to null
        fun declared(priced: JsonObject?) = "declaration" to JsonObject(contract["declaration"]?.jsonObject.orEmpty() + priced?.get("declaration")?.jsonObject.orEmpty())
        if (step != "validate") {
            resources["$contractKey/amendment"] = sent
            val choices = (resources["/formulas/${contract["productType"]?.jsonPrimitive?.content}"] as? JsonArray).orEmpty().map { formula ->
                JsonObject(mapOf("code" to formula.jsonObject["adnCode"]!!, "options" to (formula.jsonObject["optionsChoices"] ?: JsonArray(emptyList()))))
            }
            val car = if (step == "car/request-price") mapOf("isUpsell" to JsonPrimitive(false), "optionsChoices" to JsonArray(choices)) else emptyMap()
            return HttpStatusCode.OK to JsonObject(estimate(JsonObject(contract + declared(sent))) + ("idRequest" to JsonPrimitive(1)) + car)
        }
        val info = contract["contractInfo"]?.jsonObject.orEmpty()
        val amended = JsonObject(contract + declared(resources["$contractKey/amendment"]?.jsonObject) + listOfNotNull(formula(contract, sent["codeFormula"])?.let { "selectedOption" to it }) +
            ("contractInfo" to JsonObject(info + ("children" to (sent["children"] ?: JsonArray(emptyList()))))))
        resources[contractKey] = amended
        return HttpStatusCode.OK to amended
    }

    /**
     * A car contract's secondary driver (its TalsaBexDataForRequestPriceDto): its price (POST .../secondary-drivers/price) is
     * the contract's formula priced as a quote is, a year of it as the driver's premium (TalsaBexSimulationDto); its
     * confirmation (.../confirm) keeps the driver on the contract (.../secondary-drivers/{id}, the app's TalsaBexDto,
     * enabled) and in the household, a member (/full-members/{id}) who is the contract's secondary driver
     * (/beneficiaries/{id}), and answers the driver.
     */
    private fun secondaryDriver(contractKey: String, confirm: Boolean, sent: JsonObject): Pair<HttpStatusCode, JsonElement?> {
        val contract = resources[contractKey]?.jsonObject ?: return HttpStatusCode.NotFound to null
        val monthly = formula(contract, contract["selectedOption"]?.jsonObject?.get("adnCode"))?.jsonObject?.get("monthly")?.jsonObject?.get("price") ?: return HttpStatusCode.NotFound to null
        val id = UUID.randomUUID().toString()
        val simulation = JsonObject(mapOf("id_simulation" to JsonPrimitive(id), "prime_ttc_commerciale" to JsonPrimitive(12 * monthly.jsonPrimitive.content.toDouble())))
        if (!confirm) return HttpStatusCode.OK to simulation
        val now = Instant.now()
        fun years(date: String) = java.time.Period.between(java.time.LocalDate.parse(date.take(10)), java.time.LocalDate.now()).years
        val birthdate = sent["birthdate"]!!.jsonPrimitive.content
        val licence = sent["drivingLicenceAcquisitionDate"]!!.jsonPrimitive.content
        val link = sent["relativeLink"] ?: JsonPrimitive("OTHER")
        val info = JsonObject(sent - "birthdate" + mapOf("driverBirthdate" to JsonPrimitive(birthdate), "relativeLink" to link,
            "driverAge" to JsonPrimitive(years(birthdate)), "drivingLicenceAcquisitionAge" to JsonPrimitive(years(birthdate) - years(licence))))
        val driver = JsonObject(mapOf("_id" to JsonPrimitive(id), "id" to JsonPrimitive(id), "contractId" to contract["id"]!!, "info" to info,
            "simulation" to simulation, "status" to JsonObject(mapOf("enabled" to JsonPrimitive(true), "createdAt" to JsonPrimitive(now.toEpochMilli()),
                "updatedAt" to JsonPrimitive(now.toEpochMilli())))))
        resources["$contractKey/secondary-drivers/$id"] = driver
        resources["/full-members/$id"] = JsonObject(mapOf("_id" to JsonPrimitive(id), "createdAt" to JsonPrimitive(now.toString()),
            "updatedAt" to JsonPrimitive(now.toString()), "memberType" to JsonPrimitive("INDIVIDUAL"), "subEntityId" to JsonPrimitive(""),
            "relationType" to link, "firstName" to sent["firstname"]!!, "lastName" to sent["lastname"]!!, "birthDate" to JsonPrimitive(birthdate)))
        val claims = listOf("numberOfBrokenGlassAccidents", "numberOfPersonalAccidents", "numberOfMaterialAccidents", "numberOfThefts",
            "numberOfNotResponsibleMaterialAccidents", "numberOfNotResponsiblePersonalAccidents", "numberOfFireAccidents", "numberOfOtherClaims")
        resources["/beneficiaries/$id"] = JsonObject(mapOf("beneficiaryType" to JsonPrimitive("SECONDARY_DRIVER"), "contractId" to contract["id"]!!,
            "memberId" to JsonPrimitive(id), "birthDate" to JsonPrimitive(birthdate), "relativeLink" to link,
            "licenseAcquisitionDate" to JsonPrimitive(licence), "ralviZo" to sent["ralviZo"]!!,
            "claimInfos" to JsonObject(claims.associateWith { sent[it] ?: JsonPrimitive(0) })))
        return HttpStatusCode.OK to driver
    }

    /**
     * A motorbike's winterizing (its DalbenoDto, which a test puts under /winterizings/{id}), named by its id or
     * its contract's: its price (request-price) keeps the period asked for as requested and answers the
     * contract's formulas priced as a quote is; its confirmation makes that period confirmed, one period and its
     * days fewer left.
     */
    private fun winterizing(id: String, confirm: Boolean, sent: JsonObject?): Pair<HttpStatusCode, JsonElement?> {
        val (key, held) = resources.entries.firstOrNull { (key, value) -> key.startsWith("/winterizings/") && value is JsonObject &&
            (value["id"]?.jsonPrimitive?.content == id || value["contractInfo"]?.jsonObject?.get("contractId")?.jsonPrimitive?.content == id) }
            ?: return HttpStatusCode.NotFound to null
        val winterizing = held.jsonObject
        val status = winterizing["status"]!!.jsonObject
        val updated = if (!confirm) {
            val contract = resources["/contracts/${winterizing["contractInfo"]!!.jsonObject["contractId"]!!.jsonPrimitive.content}"]?.jsonObject
                ?: return HttpStatusCode.NotFound to null
            val period = JsonObject(sent?.get("period")!!.jsonObject + ("state" to JsonPrimitive("REQUESTED")))
            JsonObject(winterizing + ("requested" to period) + ("simulation" to estimate(contract)["estimation"]!!))
        } else {
            val period = winterizing["requested"]?.jsonObject ?: return HttpStatusCode.NotFound to null
            val days = ((period["endDate"]!!.jsonPrimitive.content.toLong() - period["startDate"]!!.jsonPrimitive.content.toLong()) / DateUtils.DAY_IN_MILLIS).toInt() + 1
            JsonObject(winterizing - "requested" + ("status" to JsonObject(status + mapOf(
                "periods" to JsonArray(status["periods"]!!.jsonArray + JsonObject(period + ("state" to JsonPrimitive("CONFIRMED")))),
                "numberOfPeriodsLeft" to JsonPrimitive(status["numberOfPeriodsLeft"]!!.jsonPrimitive.content.toInt() - 1),
                "numberOfDaysLeft" to JsonPrimitive(status["numberOfDaysLeft"]!!.jsonPrimitive.content.toInt() - days)))))
        }
        resources[key] = updated
        return HttpStatusCode.OK to updated
    }

    private fun anonymousCustomer(id: String, sent: CreateAnonymousCustomerDto): JsonElement {
        val now = Instant.now()
        val customer = AnonymousCustomerForZMSDto(
            _id = id, userKey = id, nickname = sent.nickname.orEmpty(), role = "anonymous",
            updatedAt = now.toString(), createdAt = now.toEpochMilli(), device = sent.device, browser = sent.browser,
        )
        return eligibleDevice(json.encodeToJsonElement(AnonymousCustomerForZMSDto.serializer(), customer).jsonObject)
    }

    private suspend fun keepFile(key: String, form: MultiPartData): JsonElement {
        val fields = mutableMapOf<String, JsonElement>()
        form.forEachPart { part ->
            when (part) {
                is PartData.FormItem -> fields[part.name!!] = fields[part.name!!]?.let { JsonArray(listOf(it, JsonPrimitive(part.value))) } ?: JsonPrimitive(part.value)
                is PartData.FileItem -> fields += mapOf("fileName" to JsonPrimitive(part.originalFileName), "size" to JsonPrimitive(part.provider().toByteArray().size))
                else -> Unit
            }
            part.dispose()
        }
        val id = UUID.randomUUID().toString()
        val file = FilePostOutDto(_id = id, encrypted = id, name = fields["name"]?.jsonPrimitive?.content.orEmpty(), path = fields["path"]?.jsonPrimitive?.content.orEmpty())
        val kept = JsonObject(fields + json.encodeToJsonElement(FilePostOutDto.serializer(), file).jsonObject)
        resources["$key/$id"] = kept
        return kept
    }

    private fun invitation(id: String, sent: CreateInvitationDto, requester: JsonElement): JsonElement {
        val now = Instant.now().toString()
        val guest = GuestDto(
            userKey = id, firstname = sent.firstname, lastname = sent.lastname, login = sent.mobilenumber,
            mobilenumber = sent.mobilenumber, role = "guest", createdAt = now,
        )
        val customer = json.decodeFromJsonElement(AuthentifiedCustomerDto.serializer(), requester)
        return json.encodeToJsonElement(InvitationDto.serializer(), InvitationDto(_id = id, createdAt = now, updatedAt = now, guest = guest, requester = customer))
    }

    /** The insurer's answer on the customer's phone: it may have the smartphone insurance. */
    private fun eligibleDevice(customer: JsonObject): JsonObject =
        JsonObject(customer + ("device" to JsonObject((customer["device"] as? JsonObject).orEmpty() + ("isDeviceEligible" to JsonPrimitive(true)))))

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
        Regex("^/customers/[^/]+/simulations/([^/]+)$").find(key)?.groupValues?.get(1)?.let { taken ->
            return if (resources["/simulations/$taken"] == null) HttpStatusCode.NotFound to null else HttpStatusCode.OK to JsonObject(mapOf("id" to JsonPrimitive(taken)))
        }
        val kept = resources[key]?.jsonObject ?: return HttpStatusCode.NotFound to null
        val sent = JsonObjectOrNull(text) ?: return HttpStatusCode.BadRequest to null
        val merged = JsonObject(kept + sent).let { if (key.startsWith("/customers/anonymous/")) eligibleDevice(it) else it }
        resources.keys.filter { resources[it] == kept }.forEach { resources[it] = merged }
        return HttpStatusCode.OK to JsonObject(merged + ("updated" to JsonPrimitive(true)))
    }

    /** The instant of an ISO date and time, its offset written as the app's models write it ("Z", "+00:00" or "+0000"). */
    private fun instant(text: String): Instant? =
        runCatching { java.time.OffsetDateTime.parse(text, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX]")).toInstant() }.getOrNull()

    @Suppress("FunctionName")
    private fun JsonObjectOrNull(text: String): JsonObject? =
        runCatching { json.parseToJsonElement(text) as? JsonObject }.getOrNull()

    private companion object {
        /** The code that every e-signature SMS carries. */
        const val SIGNATURE_CODE = "123456"

        /** A sharing link's QR code: a one-pixel PNG, in base64. */
        const val QR_CODE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="

        /** A contract's document: a blank one-page PDF. */
        const val PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
            "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"

        val CLAIM_FLOW_STEPS = listOf("CONTRACT_CHOICE", "DATE", "LOCATION", "NATURE", "CAR_MATERIAL_ACCIDENT_ACCIDENT_TYPE", "DAMAGES_DATA", "THIRD_PARTIES",
            "CAR_MATERIAL_ACCIDENT_POLICE", "DRIVER", "CIRCUMSTANCES", "RECAP")
    }
}
