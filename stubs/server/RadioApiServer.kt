// Stand-in for the radio API server: serves the app's network.Api from a local JSON data file, and stands in for
// the stations' stream servers too: each station's stream is an endless tone on a path of its own.
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.math.PI
import kotlin.math.sin

data class StationData(val name: String, val url: String, val url_resolved: String, val favicon: String,
                       val tags: String, val country: String, val countrycode: String, val lang: String)
data class CountryData(val name: String, val code: String, val stationcount: Int)
data class LanguageData(val name: String, val code: String, val stationcount: Int)
data class TagData(val name: String, val stationcount: Int)

private val gson = Gson()

/** Starts the server on 127.0.0.1 (port 0 picks a free port: read it from `address.port`); stop it with `stop(0)`. */
fun start(port: Int, dataFile: File): HttpServer {
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    server.createContext("/") { exchange -> handle(exchange, dataFile) }
    server.createContext("/stream/") { exchange -> stream(exchange) }
    // A stream never ends: each exchange gets a thread of its own, so that the API still answers.
    server.executor = Executors.newCachedThreadPool()
    server.start()
    return server
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val dataFile = File(args.getOrNull(1) ?: "stubs/server/stations.json")
    val server = start(port, dataFile)
    println("Radio API stand-in on http://127.0.0.1:${server.address.port}/ serving $dataFile")
    Thread.currentThread().join() // serves until stopped, also where the launcher runs main on a daemon thread
}

private fun handle(exchange: HttpExchange, dataFile: File) {
    val stations = gson.fromJson(dataFile.readText(), Array<StationData>::class.java).toList()
    val query = parseQuery(exchange.requestURI.rawQuery)
    // The data file's stream paths are served here, on the address and port the client asked.
    val host = "http://${exchange.localAddress.hostString}:${exchange.localAddress.port}"
    val body: Any? = when (exchange.requestURI.path) {
        "/v1/countries" -> stations.groupBy { it.countrycode.uppercase() }
            .map { (code, list) -> CountryData(list.first().country, code, list.size) }
        "/v1/langs" -> countBy(stations) { it.lang }
            .map { (name, count) -> LanguageData(name, languageCode(name), count) }
        "/v1/tags" -> countBy(stations) { it.tags }.map { (name, count) -> TagData(name, count) }
        "/v1/stations_new" -> stationsPage(stations, query)
            .map { it.copy(url = host + it.url, url_resolved = host + it.url_resolved) }
        else -> null
    }
    val bytes = (if (body == null) "{\"error\":\"not found\"}" else gson.toJson(body)).toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
    exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}

/** A station's stream: a 400 Hz tone as a WAV of unknown length (8 kHz mono 16-bit PCM), until the client leaves. */
private fun stream(exchange: HttpExchange) {
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(-1).put("WAVEfmt ".toByteArray()).putInt(16)
        .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(-1)
    val second = ByteBuffer.allocate(16000).order(ByteOrder.LITTLE_ENDIAN)
    for (i in 0 until 8000) second.putShort((8000 * sin(2 * PI * 400 * i / 8000)).toInt().toShort())
    exchange.responseHeaders.add("Content-Type", "audio/wav")
    exchange.sendResponseHeaders(200, 0)
    try {
        exchange.responseBody.use { out ->
            out.write(header.array())
            while (true) out.write(second.array())
        }
    } catch (e: IOException) {
        // The player stopped reading.
    }
}

private fun stationsPage(stations: List<StationData>, query: Map<String, String>): List<StationData> {
    val tag = query["tags"].orEmpty()
    val countryCode = query["countrycode"].orEmpty()
    val lang = query["lang"].orEmpty()
    val filtered = stations.filter {
        (tag.isEmpty() || items(it.tags).any { t -> t.equals(tag, ignoreCase = true) }) &&
            (countryCode.isEmpty() || it.countrycode.equals(countryCode, ignoreCase = true)) &&
            (lang.isEmpty() || items(it.lang).any { l -> l.equals(lang, ignoreCase = true) })
    }
    val limit = query["_l"]?.toIntOrNull() ?: return filtered
    val page = query["_p"]?.toIntOrNull() ?: 0
    return filtered.drop(limit * page).take(limit)
}

private fun items(field: String) = field.split(",").map { it.trim() }.filter { it.isNotEmpty() }

/** Counts the stations naming each entry of a comma-separated field (languages, tags). */
private fun countBy(stations: List<StationData>, field: (StationData) -> String): Map<String, Int> =
    stations.flatMap { items(field(it)).map { v -> v.lowercase() }.distinct() }.groupingBy { it }.eachCount()

/** The ISO 639 code of an English language name, e.g. "german" -> "de". */
private fun languageCode(name: String) = Locale.getISOLanguages()
    .firstOrNull { Locale(it).getDisplayLanguage(Locale.ENGLISH).equals(name, ignoreCase = true) }.orEmpty()

private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }
    .associate { part -> part.split("=", limit = 2).let { decode(it[0]) to decode(it.getOrElse(1) { "" }) } }

private fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")
