/*
 * Makes one HTTP call with Spring's RestTemplate as a RoboSpice request and returns the response
 * body converted to classType. loadDataFromNetwork first sets five-minute timeouts, then builds
 * headers, optionally adds the extra converter and picks GET or POST. The URL text can add
 * headers, and it can force a POST whatever method was given.
 */
package renbevio.app.com.renbevio.main.communication;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;

import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class SuperRequest<T> extends SpringAndroidSpiceRequest<T> {

    /**
     * Optional. When set, it becomes the Authorization header and the content type is set to JSON.
     */
    private final HttpAuthentication authHeader;

    private final Class<T> classType;
    /**
     * The request body for POST calls. GET calls ignore it.
     */
    private final Object vars;
    private final HttpMessageConverter<?> converter;
    private final String requestUrl;
    private final HttpMethod meth;

    public SuperRequest(HttpAuthentication authHeader, HttpMethod meth, Class<T> classType, String url, HttpMessageConverter<?> converter, Object vars) {
        super((classType));
        this.authHeader = authHeader;
        this.requestUrl = url;
        this.classType = classType;
        this.converter = converter;
        this.vars = vars;
        this.meth = meth;
    }


    @Override
    public T loadDataFromNetwork() {
        // Runs before each call so the timeouts apply to this request.
        manageTimeOuts(getRestTemplate());
        HttpHeaders requestHeaders = new HttpHeaders();
        // Sent on every request, whatever the method or URL.
        requestHeaders.add("AuthToken", EncryptedPreferences.INSTANCE.getNetworkToken());
        // A substring match: any URL containing "/api/order" also carries the current user's GUID
        // and a JSON content type.
        if (requestUrl.contains("/api/order")) {
            requestHeaders.add("user-guid", RenbevioContext.getInstance().getUserRenbevio().getUserGuid()) ;
            requestHeaders.setContentType(MediaType.APPLICATION_JSON);
        }
        if (authHeader != null) {
            requestHeaders.setAuthorization(authHeader);
            requestHeaders.setContentType(MediaType.APPLICATION_JSON);
        }
        // Added after the existing converters. RestTemplate uses the first converter that can
        // handle the type, so earlier ones take precedence.
        if (converter != null) {
            getRestTemplate().getMessageConverters().add(converter);
        }
        // Checked before the method, so these URLs are always POSTed as JSON, even when meth is
        // GET.
        if(requestUrl.contains("GenerateSasTokens")){
            requestHeaders.setContentType(MediaType.APPLICATION_JSON);
            return getRestTemplate().postForObject(requestUrl, new HttpEntity<>(vars, requestHeaders), classType);
        }
        // Only the headers are sent; vars is not used.
        if (meth == HttpMethod.GET) {
            HttpEntity<Void> requestAuth = new HttpEntity<>(requestHeaders);
            ResponseEntity<T> exchange = getRestTemplate().exchange(requestUrl, HttpMethod.GET, requestAuth, classType);
            return exchange.getBody();
        } else {
            return getRestTemplate().postForObject(requestUrl, new HttpEntity<>(vars, requestHeaders), classType);
        }
    }

    private void manageTimeOuts(RestTemplate restTemplate) {
        ClientHttpRequestFactory requestFactory = restTemplate.getRequestFactory();
        // 300000 ms is 300 s, which is five minutes, for both connect and read. Other factory
        // types keep their own timeouts.
        if (requestFactory instanceof HttpComponentsClientHttpRequestFactory) {
            ((HttpComponentsClientHttpRequestFactory) requestFactory).setConnectTimeout(300000);
            ((HttpComponentsClientHttpRequestFactory) requestFactory).setReadTimeout(300000);
        } else if (requestFactory instanceof  SimpleClientHttpRequestFactory) {
            ((SimpleClientHttpRequestFactory) requestFactory).setConnectTimeout(300000);
            ((SimpleClientHttpRequestFactory) requestFactory).setReadTimeout(300000);
        }
    }

}
