/*
 * Supplies per-connection TLS settings for the HTTPS server. configure takes the SSL context given
 * at construction, copies its default SSLParameters, limits their protocols to those a freshly
 * created SSLEngine enables, and applies the result to the connection's parameters.
 */
package kr.co.solledor.sasapi.engine.listener;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;

public final class SslConfigurator extends HttpsConfigurator {

	public SslConfigurator(SSLContext context) {  
        super(context);  
    }  
  
    @Override
    public final void configure(HttpsParameters params) {  
        try {  
            SSLContext context = this.getSSLContext();  
            // This engine is created only to read its enabled protocol list.
            SSLEngine engine = context.createSSLEngine();  
            SSLParameters defaultSSLParameters = context.getDefaultSSLParameters();  

            defaultSSLParameters.setProtocols(engine.getEnabledProtocols());
            params.setSSLParameters(defaultSSLParameters);
            params.setProtocols(engine.getEnabledProtocols());
        }  
        catch(Exception ex) {  
        	// Errors are only printed, and configure never rethrows them.
        	ex.printStackTrace();
        }  
    }   
}
