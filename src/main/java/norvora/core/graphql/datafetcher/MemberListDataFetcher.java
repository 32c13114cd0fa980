/*
 * Lists the case members of a benefit as a nested GraphQL field. The parent DOMBenefit's id
 * becomes the case_id of a DOMCaseID, listMembers on the DOMBenefitGQL facade is called, and the
 * dtls list of the DOMCaseMemberList is returned.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.facade.struct.DOMCaseID;
import norvora.core.domainapi.facade.struct.DOMCaseMember;
import norvora.core.domainapi.facade.struct.DOMCaseMemberList;
import norvora.core.domainapi.gql.facade.struct.DOMBenefit;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class MemberListDataFetcher implements DataFetcher<List<DOMCaseMember>> {

  @Override
  public List<DOMCaseMember> get(DataFetchingEnvironment env) throws Exception {
    // Each DOMCaseMember in this list has the type PersonDataFetcher expects as its source, from
    // which it reads person_id.
    return getDetailsFromFacade(env).dtls;
  }

  private DOMCaseMemberList getDetailsFromFacade(DataFetchingEnvironment env) {
    DOMCaseID inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMBenefitGQL";
    String facadeMethodName = "listMembers";
    DOMCaseMemberList membersList = (DOMCaseMemberList) GraphQLUtils
      .callServer(facadeClassName, facadeMethodName, inputStruct);
    return membersList;
  }

  private DOMCaseID mapInputParamsToInputStruct(DataFetchingEnvironment env) {
    DOMCaseID domCaseID = new DOMCaseID();
    DOMBenefit domBenefit = env.getSource();

    domCaseID.case_id = domBenefit.id;

    return domCaseID;
  }
}
