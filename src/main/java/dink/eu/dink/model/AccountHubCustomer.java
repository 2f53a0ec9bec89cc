/*
 * Plain mutable holder for a customer's email, first name and last name.
 */
package dink.eu.dink.model;

public class AccountHubCustomer {

    public String email;

    public String firstName;

    public String lastName;

    public AccountHubCustomer() {

    }
}
