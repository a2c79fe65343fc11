package pl.aldelin.bill.data;

/**
 * One operator of the register (table users). id is null for a new operator, so the insert lets
 * SQLite assign it.
 */
public class Users {
    private final Integer id;
    private final String name;
    private final String password;
    private final String role;
    private final String status;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getRole() {
        return role;
    }

    public String getStatus() {
        return status;
    }

    public Users(Integer id, String name, String password, String role, String status) {
        this.id = id;
        this.name = name;
        this.password = password;
        this.role = role;
        this.status = status;
    }
}
