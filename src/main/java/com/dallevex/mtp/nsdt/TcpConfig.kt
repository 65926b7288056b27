/*
 * Holds the settings for one TCP exchange (host, port, timeout, an optional body and a full-pack
 * read flag) and supplies a chained builder that collects them before build() creates the
 * read-only config.
 */
package com.dallevex.mtp.nsdt

/**
 *
 an encapsulation of ip,port,timeout
 */
class TcpConfig(
    val host: String,
    val port: Int,
    val timeout: Int,
    val body: String?,
    val readFullPack: Boolean
) {
    /**
     * Shows the body's length instead of its content, so a null body prints as null.
     */
    override fun toString(): String {
        return "TcpConfig{" +
                "host=" + host +
                ", port=" + port +
                ", timeout=" + timeout +
                ", bodyLen='" + body?.length + '\'' +
                '}'
    }

    class Builder {
        /**
         * build() throws UninitializedPropertyAccessException unless setHost ran first, while port
         * and timeout default to 0.
         */
        private lateinit var host: String
        private var port = 0
        private var timeout = 0
        private var body: String? = null
        private var readFullPack = false
        fun setHost(host: String): Builder {
            this.host = host
            return this
        }

        fun setPort(port: Int): Builder {
            this.port = port
            return this
        }

        fun setTimeout(timeout: Int): Builder {
            this.timeout = timeout
            return this
        }

        fun setBody(body: String?): Builder {
            this.body = body
            return this
        }

        fun isReadFullPack(readFullPack: Boolean): Builder {
            this.readFullPack = readFullPack
            return this
        }

        fun build(): TcpConfig {
            return TcpConfig(host, port, timeout, body, readFullPack)
        }

    }
}
