/*
 * Sends each command as an HTTP POST of the body to the configured base URL with the command
 * appended, and retries on I/O failure. request builds the URI once and then calls post until one
 * attempt returns. post encodes the body and decodes the reply in the configured charset.
 */
package com.solbelor.api.http;

import com.solbelor.api.ApiClient;
import com.solbelor.api.server.ServerConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Posts each request's body to the server's base url plus the command.
 */
public class HttpApiClient implements ApiClient {

	protected ServerConfig config;

	public HttpApiClient(ServerConfig config) throws URISyntaxException {
		this.config = config;
		// Parsed only so that an unparsable base URL fails at construction; the parsed URI is
		// thrown away.
		new URI(config.getBaseUrl());
	}

	@Override
	public String request(String command, String body)
			throws URISyntaxException, IOException {
		URI uri = new URI(config.getBaseUrl() + command);
		IOException error = null;
		// A retryCount of 2 gives three attempts, and the IOException from the last attempt is the
		// one thrown.
		for (int i = 0; i <= config.getRetryCount(); i++) {
			try {
				return post(uri, body);
			} catch (IOException e) {
				error = e;
			}
		}
		throw error;
	}

	protected String post(URI uri, String body) throws IOException {
		String encoding = config.getEncoding();
		HttpURLConnection connection = (HttpURLConnection) uri.toURL()
				.openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type",
					config.getContentType() + "; charset=" + encoding);
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes(encoding));
			out.close();

			// An HTTP error status makes getInputStream throw IOException, so error answers are
			// retried just like network failures.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				result.write(buffer, 0, n);
			}
			in.close();
			return result.toString(encoding);
		} finally {
			// Runs whether reading succeeds or fails, so the connection is released before request
			// makes its next attempt.
			connection.disconnect();
		}
	}
}
