/*
 * Exercises the repository against a reset, seeded Robolectric database. Each test inserts rows
 * through the repository, polls with await until the rows are readable, then checks lookups,
 * counts, sums and date-range reports. Every test starts and ends with a database reset, so no
 * rows pass from one test to the next.
 */
package pl.aldelin.bill.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static pl.aldelin.bill.data.ECRDatabaseTest.await;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pl.aldelin.bill.data.local.ECRDatabase;

@RunWith(RobolectricTestRunner.class)
public class ECRRepositoryTest {
    private ECRRepository repository;

    @Before
    public void setUp() throws Exception {
        ECRDatabaseTest.resetDatabase();
        Application app = ECRDatabaseTest.setUpContext();
        repository = new ECRRepository(app);
        // Waits for the database's seed data before any test inserts, so each test starts from the
        // seeded state.
        ECRDatabaseTest.awaitSeeded(ECRDatabase.getDatabase(app));
    }

    @After
    public void tearDown() throws Exception {
        ECRDatabaseTest.resetDatabase();
    }

    @Test
    public void pluIsFoundByIndexAndName() throws Exception {
        repository.insert(new Plu(null, "1", "", "Mleko", 3.2, "B", 0, 0, 0, "szt", 0, 1, "", 0, 0));
        // The test polls until the product can be read by name before it looks the product up by
        // index.
        await(() -> repository.getPluName("Mleko") != null);
        Plu plu = repository.getPluEan("1");
        assertEquals("Mleko", plu.getName());
        // A delta of 0 expects the price to read back as exactly the double that was stored.
        assertEquals(3.2, plu.getPrice(), 0);
        assertEquals("B", plu.getPtu());

        repository.deleteIndex("1");
        // Deleting by the index "1" the product was stored with also removes it from the lookup by
        // name.
        assertNull(repository.getPluName("Mleko"));
    }

    @Test
    public void saleLinesAreCountedAndSummed() throws Exception {
        repository.insert(new SaleDetailsItem(null, "Mleko", "0", 2, 3.2, "B", 6.4, 0, 0, "szt"));
        repository.insert(new SaleDetailsItem(null, "Chleb", "0", 1, 4.5, "A", 4.5, 0, 0, "szt"));
        await(() -> repository.getAllSaleDetailsCount() == 2);
        // The sum is 6.4 + 4.5 = 10.9, where 6.4 is the first line's total for 2 × 3.2; the 1e-9
        // tolerance absorbs rounding from adding doubles.
        assertEquals(10.9, repository.getSaleDetailsSum(), 1e-9);

        repository.deleteSaleDetailsAll();
        await(() -> repository.getAllSaleDetailsCount() == 0);
    }

    @Test
    public void receiptHeaderAndLinesAreReportedByDateAndPayment() throws Exception {
        // The returned row id ties the line to this header through the line's string field, built
        // as id + "".
        long id = repository.insert(new HeaderReceipts(0, 1, 0, 0, 6.4, 0, 6.4, "2024-03-05 12:00", 1));
        repository.insert(new HeaderReceipts(0, 1, 0, 0, 2.0, 0, 2.0, "2024-03-06 09:00", 0));
        Receipts line = new Receipts(0, 1, "Mleko", "0", 2, 3.2, "B", 3.2, id + "", 6.4, "szt", 1);
        // The sale date is set outside the constructor so that the line falls inside the one-day
        // range queried below.
        line.sale_date = "2024-03-05 12:00";
        repository.insert(line);
        await(() -> repository.getAllReceiptsList().size() == 1);

        // This range covers only the first header's day, so the second header (2.0, last argument
        // 0) is left out.
        String from = "2024-03-05 00:00", to = "2024-03-05 23:59";
        List<HeaderReceipts> headers = repository.getHeaderReceiptsByDate2(from, to);
        assertEquals(1, headers.size());
        assertEquals(id, headers.get(0).getId());
        assertEquals(6.4, repository.getSaleSum(from, to), 0);
        // The first header's last argument is 1, and it counts as a card sale: the card sum is 6.4
        // and the cash sum is 0.
        assertEquals(6.4, repository.getCardSum(from, to), 0);
        assertEquals(0, repository.getCashSum(from, to), 0);
        // Widening the range to the whole month takes in both headers: 6.4 + 2.0 = 8.4.
        assertEquals(8.4, repository.getSaleSum("2024-03-01 00:00", "2024-03-31 23:59"), 1e-9);

        List<Receipts> lines = repository.getAllReceiptsByDate2(from, to);
        assertEquals("Mleko", lines.get(0).getItem_name());
        assertEquals(6.4, repository.getCardReceipts(from, to), 0);
    }

    @Test
    public void operatorIsFoundByName() throws Exception {
        repository.insert(new Users(null, "Anna", "1234", null, "Otwarta"));
        await(() -> repository.getUser("Anna").size() == 1);
        Users user = repository.getUser("Anna").get(0);
        assertEquals("1234", user.getPassword());
        assertEquals("Otwarta", user.getStatus());
        // An unknown name gives an empty list, not null.
        assertEquals(0, repository.getUser("Ewa").size());
    }
}
