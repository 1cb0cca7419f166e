/*
 * StripeTokenResponse wraps a payment setup reply: a status flag, a message and a nested Response
 * whose values, all strings, are the client secret, customer id, ephemeral key, public key,
 * payment id and tax calculation. Gson fills both classes from the JSON keys, and setters allow
 * building or adjusting an instance by hand.
 */
package com.go.flet.models;

import com.google.gson.annotations.SerializedName;

public class StripeTokenResponse {
	@SerializedName("response")
	private Response response;

	@SerializedName("status")
	private boolean status;

	@SerializedName("message")
	private String message;

	public String getMessage() {
		return message;
	}

	public Response getResponse() {
		return response;
	}

	public boolean isStatus() {
		return status;
	}

	/**
	 * Returns the same flag as isStatus; neither checks whether response is present.
	 */
	public boolean isSuccessful(){
		return status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResponse(Response response) {
		this.response = response;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	/**
	 * Static nested class, so Gson can create it without an outer instance.
	 */
	public static class Response{

		@SerializedName("client_secret")
		private String clientSecret;

		@SerializedName("customer_id")
		private String customerID;

		/**
		 * The JSON key ephemeralKey lands in keySecret.
		 */
		@SerializedName("ephemeralKey")
		private String keySecret;

		@SerializedName("public_key")
		private String publicKey;

		@SerializedName("payment_id")
		private String paymentID;

		@SerializedName("tax_calculation")
		private String taxCalculation;

		public String getClientSecret() {
			return clientSecret;
		}

		public String getCustomerID() {
			return customerID;
		}

		public String getKeySecret() {
			return keySecret;
		}

		public String getPaymentID() {
			return paymentID;
		}

		public String getPublicKey() {
			return publicKey;
		}

		public String getTaxCalculation() {
			return taxCalculation;
		}

		public void setClientSecret(String clientSecret) {
			this.clientSecret = clientSecret;
		}

		public void setCustomerID(String customerID) {
			this.customerID = customerID;
		}

		public void setKeySecret(String keySecret) {
			this.keySecret = keySecret;
		}

		public void setPaymentID(String paymentID) {
			this.paymentID = paymentID;
		}

		public void setPublicKey(String publicKey) {
			this.publicKey = publicKey;
		}

		public void setTaxCalculation(String taxCalculation) {
			this.taxCalculation = taxCalculation;
		}
	}
}
